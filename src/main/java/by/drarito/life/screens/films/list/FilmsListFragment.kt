/*
 * Shows a paged, searchable list of films in a RecyclerView, requesting pages through
 * FilmsFragmentViewModel and passing each result to FilmsListAdapter. loadData picks the source
 * from shared state: a non-empty searchQuery means search, otherwise genreId chooses all films or
 * one genre. The LiveData observer is the only code that clears isLoading, advances page and sets
 * isLastPage, while the scroll listener and the search watcher only call loadData. Clicks on
 * accessible films are handed to the parent FilmsParentFragment.
 */
package by.drarito.life.screens.films.list

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.models.films.FilmsResponse
import by.drarito.life.screens.films.parent.FilmsParentFragment

import javax.inject.Inject

class FilmsListFragment : BaseFragment(), ListItemClickListener<FilmsResponse.Film> {

    @Inject
    lateinit var viewModelFactory : ViewModelFactory<FilmsFragmentViewModel>
    lateinit var viewModel : FilmsFragmentViewModel
    lateinit var filmsListAdapter: FilmsListAdapter
    lateinit var layoutManager : LinearLayoutManager

    /**
     * Index of the next page to request; loadData sends it and the observer increments it after
     * each success.
     */
    private var page = 0
    private var isLoading = false
    var isLastPage = false
    /**
     * -1 means no genre and makes loadData use Source.ALL; the real value comes from the "id"
     * argument.
     */
    var genreId = -1

    /**
     * A response with a different count than this ends paging, and scrolling only loads more once
     * at least this many items are present.
     */
    private var PAGE_SIZE = 10

    private var searchQuery = ""



    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            if (!isLoading && !isLastPage) {
                // Triggers when the last item is visible: 3 visible children from position 7 with
                // 10 items gives 3+7=10 >= 10, so the next page is requested. A position of -1,
                // which the layout manager returns when it has no visible item, is excluded.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                    loadData()
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_films_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection has to happen before viewModelFactory is used below.
        getAppComponent().inject(this)

        filmsListAdapter = FilmsListAdapter(this)
        layoutManager = LinearLayoutManager(context)
        getView()!!.findViewById<RecyclerView>(R.id.films_list).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        getView()!!.findViewById<RecyclerView>(R.id.films_list).layoutManager = layoutManager
        getView()!!.findViewById<RecyclerView>(R.id.films_list).adapter = filmsListAdapter

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FilmsFragmentViewModel::class.java)
        viewModel.filmsLiveData.observe(viewLifecycleOwner, object : Observer<Resource<FilmsResponse>>{
            override fun onChanged(resource: Resource<FilmsResponse>?) {
                if(resource is Resource.LoadingResource) {
                    isLoading = true
                }
                else if (resource is Resource.SuccessResource){
                    isLoading = false
                    // page still holds the index of the page just received, so the first argument
                    // is true only for page 0, for example after a new search.
                    filmsListAdapter.addItems(page == 0, resource.data.films)
                    // After counting the page, any size other than PAGE_SIZE marks the end; 7
                    // films sets isLastPage true.
                    page++
                    isLastPage = (resource.data.films.size == PAGE_SIZE).not()
                }
                else if(resource is Resource.ErrorResource){
                    isLoading = false
                    showToast(resource.error.message.toString())
                }
            }
        })

        // newInstance always stores "id", so arguments is expected to be present here.
        genreId = arguments?.getInt("id", -1)!!

        loadData()

        getView()!!.findViewById<RecyclerView>(R.id.films_list).addOnScrollListener(recyclerViewOnScrollListener)

        initSearchListeners()
    }


    private fun initSearchListeners(){
        getView()!!.findViewById<EditText>(R.id.search_input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each text change restarts at page 0 and reloads, so the next success is passed to
            // the adapter with page == 0.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchQuery = s.toString()
                page = 0
                loadData()
            }

        })
    }
    
    private fun loadData(){
        // Search ignores genreId and passes -1 as the genre.
        if(searchQuery.isNotEmpty()) viewModel.getFilms(FilmsFragmentViewModel.Source.SEARCH, page, -1, searchQuery)
        else{
            if (genreId == -1) viewModel.getFilms(FilmsFragmentViewModel.Source.ALL, page)
            else viewModel.getFilms(FilmsFragmentViewModel.Source.BY_GENRE, page, genreId)
        }
    }


    override fun onItemClick(item: FilmsResponse.Film) {
        // A film with accessed == 0 is not opened; its accessMessage is shown instead.
        if(item.accessed == 0){
            showToast(item.accessMessage)
            return
        }

        // The cast throws if the parent is not a FilmsParentFragment, and the catch shows the
        // exception message as a toast.
        try {
            (parentFragment as FilmsParentFragment).showFilmDetailsFragment(item.id)
        } catch (e : Exception){
            showToast(e.message.toString())
        }
    }

    companion object {
        /**
         * Stores genreId under "id"; the default -1 gives the all-films list.
         */
        fun newInstance(genreId : Int = -1) : FilmsListFragment{
            val filmsListFragment = FilmsListFragment()
            val args = Bundle()
            args.putInt("id", genreId)
            filmsListFragment.arguments = args
            return filmsListFragment
        }
    }

}
