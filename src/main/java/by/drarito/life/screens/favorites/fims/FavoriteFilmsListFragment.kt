/*
 * Shows a list of favourite films that arrives as JSON in the fragment arguments, and deletes
 * entries through the view model. newInstance serialises the list with Gson under "object".
 * onViewCreated injects dependencies, gets the view model and observes delete results, then parses
 * the list back and shows either an empty view or the adapter. A delete tap saves the row's
 * position before it starts the request. The observer removes that row only on a success with
 * status 0, then resets the saved position to -1. Film taps open details through the parent
 * fragment.
 */
package by.drarito.life.screens.favorites.fims

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.base.ListItemClickListenerWithPosition
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.films.FilmsResponse
import by.drarito.life.screens.favorites.parent.FavoritesParentFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class FavoriteFilmsListFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory : ViewModelFactory<FavoriteListFilmsViewModel>
    lateinit var viewModel : FavoriteListFilmsViewModel

    companion object {
        /**
         * onViewCreated reverses this with Gson and a TypeToken, so the key "object" has to match
         * in both places.
         */
        fun newInstance(items : ArrayList<FilmsResponse.Film>) : FavoriteFilmsListFragment{
            val fragment = FavoriteFilmsListFragment()
            val args = Bundle()
            args.putString("object", Gson().toJson(items))
            fragment.arguments = args

            return fragment
        }
    }

    private val filmItemClickListener = object :
        ListItemClickListener<FilmsResponse.Film> {
        override fun onItemClick(item: FilmsResponse.Film) {
            // When accessed is 0, only accessMessage is shown as a toast; any other value opens
            // the details.
            if (item.accessed == 0) {
                showToast(item.accessMessage)
            } else {
                // The cast throws if the parent is missing or not a FavoritesParentFragment; the
                // exception message is then shown as a toast.
                try {
                    (parentFragment as FavoritesParentFragment).showFilmDetailsFragment(item.id)
                } catch (e: Exception) {

                    showToast(e.message.toString())
                }
            }
        }
    }

    private val deleteClickListener = object :
        ListItemClickListenerWithPosition<FilmsResponse.Film> {
        override fun onItemClick(item: FilmsResponse.Film, position :Int) {
            // Only one position is kept, from the latest tap; the observer's success branch reads
            // it.
            lastSelectedPosition = position
            viewModel.deleteFavoriteFilm(item.id)
        }
    }

    /**
     * -1 means no delete is pending; removeItemAtPosition ignores it.
     */
    private var lastSelectedPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       return inflater.inflate(R.layout.fragment_list_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before viewModelFactory is read on the next line, or the lateinit
        // field throws.
        getAppComponent().inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FavoriteListFilmsViewModel::class.java)

        // With viewLifecycleOwner, the observer is dropped when the view is destroyed and not
        // stacked up again when the view is recreated.
        viewModel.deleteFavoriteLiveData.observe(viewLifecycleOwner, Observer {
            when(it){
                is Resource.LoadingResource -> {
                    showProgressDialog()
                }
                is Resource.SuccessResource -> {

                    hideProgressDialog()

                    // Example: deleting the third row sets lastSelectedPosition to 2; status 0
                    // removes items[2] and resets it to -1, while any other status leaves the list
                    // as it was and only shows the message.
                    if (it.data.status == 0){
                        (requireView().findViewById<RecyclerView>(R.id.list).adapter as FavoriteFilmListAdapter).removeItemAtPosition(lastSelectedPosition)
                        lastSelectedPosition = -1
                    }

                    showToast(it.data.message)
                }
                is Resource.ErrorResource -> {
                    hideProgressDialog()

                    showToast(it.error.message.toString())
                }
            }
        })

        view.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.list).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        val itemsType = object : TypeToken<ArrayList<FilmsResponse.Film>>() {}.type
        // Rebuilds the list newInstance stored; the adapter then holds this list and removes items
        // from it.
        val items = Gson().fromJson<ArrayList<FilmsResponse.Film>>(arguments?.getString("object"), itemsType)

        // Deletes can only start from adapter rows, so the observer's cast to
        // FavoriteFilmListAdapter runs only when this else branch has set one.
        if (items.size == 0){
            showEmptyViewWithText("Здесь могут быть ваши избранные фильмы", requireView().findViewById(R.id.empty_view), requireView().findViewById<RecyclerView>(R.id.list))
        } else {
            view.findViewById<RecyclerView>(R.id.list).adapter =
                FavoriteFilmListAdapter(items, filmItemClickListener, deleteClickListener)
        }
    }
}
