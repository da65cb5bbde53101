/*
 * Shows the interactive screen: a list of questions with answers, a bookmaker list, an optional
 * news list, two score spinners and a prognosis button. The fragment observes two LiveData streams
 * of its base class's viewModel. An interactive response fills every list and spinner through
 * handleResponse, while a successful questions result only triggers a fresh getInteractve request.
 * Answer picks arrive from the question list through onAnswerChosed and collect in map, which the
 * button sends to makePrognose together with both spinner positions. The spinner adapters are set
 * in onViewCreated before any response, so initScores can later select positions in them.
 */
package by.drarito.life.screens.interactive.interactive

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.support.design.button.MaterialButton
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.Resource
import by.drarito.life.models.interacive.Bookmaker
import by.drarito.life.models.interacive.DataResponse
import by.drarito.life.models.interacive.InteractiveNews
import by.drarito.life.models.interacive.InteractiveResponse
import by.drarito.life.models.interacive.News
import by.drarito.life.models.interacive.QuestionWithAnswers
import by.drarito.life.models.interacive.Scores
import by.drarito.life.screens.interactive.BaseInteractiveFragment
import by.drarito.life.utils.ScoreSpinnerUtil

class InteractiveFragment : BaseInteractiveFragment(), AnswerChosedListener,IteractiveVideoClickListener {

    override fun onVideoClick(link: String) {

    }

    /**
     * Maps a question id to the chosen answer id. Only onAnswerChosed fills it and nothing here
     * clears it, so picks survive reloads of the list.
     */
    val map = HashMap<Int, Int>()

    // The last answer chosen for a question is kept, as the list shows it.
    override fun onAnswerChosed(questionId: Int, answerId: Int) {
        map[questionId] = answerId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_interactive_questions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are registered, so both spinners already have adapters when a
        // response reaches initScores.
        initScoreChoosing()
        viewModel.interactiveLiveData.observe(viewLifecycleOwner, object : Observer<Resource<DataResponse<InteractiveResponse>>> {
            override fun onChanged(t: Resource<DataResponse<InteractiveResponse>>?) {
                if (t is Resource.LoadingResource) {
                    showLoading()
                } else if (t is Resource.SuccessResource) {
                    hideLoading()
                    handleResponse(t.data)
                }
            }
        })
        // A successful result here is not drawn by itself; it only requests the interactive data
        // again, and that observer then redraws the screen.
        viewModel.questionsLiveData.observe(viewLifecycleOwner, object : Observer<Resource<DataResponse<ArrayList<News>>>> {
            override fun onChanged(t: Resource<DataResponse<ArrayList<News>>>?) {
                if (t is Resource.LoadingResource) {
                    showLoading()
                } else if (t is Resource.SuccessResource) {
                    viewModel.getInteractve()
                }
            }
        })
        // Requests the interactive data once both observers are registered.
        viewModel.getInteractve()
        view.findViewById<MaterialButton>(R.id.makePrognose).setOnClickListener(object : View.OnClickListener{
            override fun onClick(clicked: View?) {
                // Sends spinner positions rather than the selected values, which matches
                // initScores, since it also treats scores as positions.
                viewModel.makePrognose(map, view.findViewById<AppCompatSpinner>(R.id.firstTeamScoreSpinner).selectedItemPosition, view.findViewById<AppCompatSpinner>(R.id.secondTeamScore).selectedItemPosition)
            }
        })
    }

    fun setBookmakers(items: ArrayList<Bookmaker>){
        view?.findViewById<RecyclerView>(R.id.bookMakersList)!!.adapter=BookmakersListAdapter(items)
    }

    fun setQuestiosList(items: ArrayList<QuestionWithAnswers>) {
        view?.findViewById<RecyclerView>(R.id.list)!!.adapter =
            InteractiveQuestionsListAdapter(items, this)
    }

    fun setVIsibilityForButton(visibility: Int) {
        view?.findViewById<MaterialButton>(R.id.makePrognose)!!.visibility = visibility
    }

    /**
     * Both spinners are enabled and clickable only when scores.isActive is true. The stored scores
     * are used as positions, so a secondTeamScore of 2 selects the third row. Every field is
     * asserted non-null.
     */
    fun initScores(scores: Scores) {
        view!!.findViewById<AppCompatSpinner>(R.id.firstTeamScoreSpinner).isEnabled =
            scores.isActive!!
        view!!.findViewById<AppCompatSpinner>(R.id.firstTeamScoreSpinner).isClickable =
            scores.isActive!!
        view!!.findViewById<AppCompatSpinner>(R.id.secondTeamScore).isEnabled =
            scores.isActive!!
        view!!.findViewById<AppCompatSpinner>(R.id.secondTeamScore).isClickable =
            scores.isActive!!
        view!!.findViewById<AppCompatSpinner>(R.id.secondTeamScore)
            .setSelection(scores.secondTeamScore!!)
        view!!.findViewById<AppCompatSpinner>(R.id.firstTeamScoreSpinner)
            .setSelection(scores.firstTeamScore!!)
    }

    private fun initScoreChoosing() {
        view!!.findViewById<AppCompatSpinner>(R.id.firstTeamScoreSpinner).adapter =
            getAdapter(context!!,R.layout.item_spinner)
        view!!.findViewById<AppCompatSpinner>(R.id.secondTeamScore).adapter =
            getAdapter(context!!,R.layout.item_spinner)
    }

    fun getAdapter(context: Context, resourceId: Int): ScoreSspinnerAdapter {
        return ScoreSspinnerAdapter(context, resourceId, ScoreSpinnerUtil.getScores())
    }

    /**
     * Does nothing when response.isSuccessful is false. Questions, bookmakers, scores and allVoted
     * must be non-null. News may be absent, and then the news list keeps its current adapter. Each
     * call replaces the list adapters rather than updating them.
     */
    fun handleResponse(response: DataResponse<InteractiveResponse>) {
        if (response.isSuccessful) {
            val data = response.response!!
            setQuestiosList(data.questions!!)
            setBookmakers(data.bookmakers!!)
            initScores(data.scores!!)
            data.news?.let {
                initNews(it)
            }
            // Once allVoted is true the button is hidden; otherwise it is shown again.
            if (data.allVoted!!) {
                setVIsibilityForButton(View.GONE)
            } else {
                setVIsibilityForButton(View.VISIBLE)
            }
        }

    }

    fun initNews(items : ArrayList<InteractiveNews>){
        view!!.findViewById<RecyclerView>(R.id.newsList).adapter =
            InteractiveNewsListAdapter(items,this)
    }
}
