/*
 * Shows one about item, a title and an HTML description, as a single page. The factory serializes
 * the item to JSON under the "object" argument key, and onViewCreated parses it back, so the item
 * is carried as a plain string.
 */
package by.drarito.life.screens.account.about

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.models.account.AboutResponse

import com.google.gson.Gson

class AboutChildFragment : BaseFragment() {

    companion object {
        fun newInstance(item: AboutResponse.AboutItem): AboutChildFragment {
            val fragment = AboutChildFragment()
            val bundle = Bundle()
            // Gson turns the item into a string that fits in the Bundle; this key must match the
            // one read in onViewCreated.
            bundle.putString("object", Gson().toJson(item))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_child_about, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val aboutItem: AboutResponse.AboutItem = Gson().fromJson(
            arguments?.getString("object"),
            AboutResponse.AboutItem::class.java
        )

        // From Android N the overload that takes a mode flag is used, with compact mode putting
        // less spacing between block elements; earlier releases only offer the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            requireView().findViewById<TextView>(R.id.description).text = Html.fromHtml(aboutItem.description, Html.FROM_HTML_MODE_COMPACT)
        else
            requireView().findViewById<TextView>(R.id.description).text = Html.fromHtml(aboutItem.description)

        requireView().findViewById<TextView>(R.id.title).apply {
            text = aboutItem.title
        }

    }

}
