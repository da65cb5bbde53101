/*
 * Shows one promo. newInstance stores the promo as a JSON string in the fragment arguments, and
 * once the view exists onViewCreated reads it back. It then puts the image into the photo view and
 * the description into the text view. Build the fragment through newInstance, because
 * onViewCreated reads only that argument.
 */
package by.drarito.life.screens.start.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.models.promo.PromoResponse
import by.drarito.life.utils.ARG_OBJECT
import com.google.gson.Gson
import com.squareup.picasso.Picasso

class PromoFragment : BaseFragment() {

    companion object {
        /**
         * The promo is carried as a Gson JSON string under ARG_OBJECT, the same key onViewCreated
         * reads back with Gson.
         */
        fun newInstance(promo: PromoResponse.Promo): PromoFragment {
            val fragment = PromoFragment()
            val args = Bundle().apply {
                putString(ARG_OBJECT, Gson().toJson(promo))
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_promo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gson = Gson()
        val promo = gson.fromJson(arguments?.getString(ARG_OBJECT), PromoResponse.Promo::class.java)

        // Picasso loads the image in the background and sets it on the photo view when it arrives.
        Picasso.get().load(promo.image).into(getView()!!.findViewById<ImageView>(R.id.photo))
        getView()!!.findViewById<TextView>(R.id.description).text = promo.description
    }

}
