/*
 * Drives the match hub screen in Robolectric and checks what each of its tabs shows. Each test
 * opens a hub for one event on top of the main activity, selects a tab and waits until that tab's
 * list has rows. Only then does it compare texts, row view types, background resources, typefaces
 * and visibility. The helpers form one chain: openHub waits for the tab strip, tab selects a tab
 * and returns the shown child fragment's view, and loaded blocks until a list holds an exact
 * number of rows. Because of that chain, no assertion reads a list before its data has arrived.
 */
package by.drarito.life

import android.graphics.Typeface
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import by.drarito.life.screens.interactive.InteractiveParentFragment
import by.drarito.life.screens.interactive.bookmakers.BookmakersFragment
import by.drarito.life.screens.interactive.interactive.InteractiveFragment
import by.drarito.life.screens.interactive.process.ProcessFragment
import by.drarito.life.screens.interactive.statistic.StatisticFragment
import by.drarito.life.screens.interactive.table.TableFragment
import by.drarito.life.screens.interactive.voting.VotingFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MatchHubTest : AppTest() {

    /**
     * The event number defaults to 7001 and is passed as the first argument of newInstance. The
     * tabs appear asynchronously, so waiting for at least one tab lets callers select tabs without
     * racing the hub's own loading.
     */
    private fun openHub(event: Int = 7001): InteractiveParentFragment {
        val main = startMain()
        main.pushFragment(InteractiveParentFragment.newInstance(event, 0))
        val hub = main.top() as InteractiveParentFragment
        waitUntil("hub") { hub.view!!.findViewById<TabLayout>(R.id.tabs).tabCount > 0 }
        return hub
    }

    /** Selects a tab of the hub and gives its fragment's view once it has loaded. */
    private fun <T : Fragment> tab(hub: InteractiveParentFragment, index: Int, type: Class<T>): View {
        // Selecting the tab is what brings the child fragment on screen. The returned view can
        // still be empty, so every caller then waits with loaded or waitUntil before reading rows.
        hub.view!!.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
        return hub.shownChild(type).view!!
    }

    /**
     * The wait is for an exact count, not a minimum, so a list that ends up with more or fewer
     * rows never satisfies it. apply returns the same list so calls can be chained.
     */
    private fun RecyclerView.loaded(count: Int): RecyclerView = apply { waitUntil("$count rows") { count() == count } }

    /**
     * Reads the drawable resource the row's background was inflated from, through Robolectric's
     * shadow. Selected and unselected answers are then told apart by resource id rather than by
     * pixels.
     */
    private fun background(row: View) = shadowOf(row.background).createdFromResId

    @Test
    fun headerShowsTheMatchAndTheTabsOfItsMenu() {
        val hub = openHub().view!!
        assertEquals("Чемпионат. 18-й тур", hub.text(R.id.tournament_name))
        assertEquals("ФК Северный", hub.text(R.id.first_team_name))
        assertEquals("ФК Приречье", hub.text(R.id.secod_team_name))
        assertEquals("1:0", hub.text(R.id.score))
        val tabs = hub.findViewById<TabLayout>(R.id.tabs)
        // The other tests for event 7001 rely on this order of tab indexes: 0 interactive, 1 match
        // course, 2 statistics, 3 table, 4 bets, 5 voting. Other events have other menus; for
        // 7002, index 0 is the match course and index 1 the table.
        assertEquals(listOf("Интерактив", "Ход матча", "Статистика", "Таблица", "Ставки", "Голосование"),
            tabs.titles())
    }

    @Test
    fun aPredictionSendsTheLastChosenAnswersAndScoresThenShowsThem() {
        val view = tab(openHub(), 0, InteractiveFragment::class.java)
        val questions = view.findViewById<RecyclerView>(R.id.list).loaded(3)
        assertEquals("Кто забьёт следующий гол?", questions.row(0).text(R.id.title))
        val first = questions.row(0).findViewById<RecyclerView>(R.id.recyclerView)
        // Two answers of the same question are clicked in turn, answer 1 and then answer 2, so
        // only the last one should stay chosen.
        first.row(1).performClick()
        first.row(2).performClick()
        // Right after the second click, answer 1 is already back to the plain background.
        assertEquals(R.drawable.interactive_answer_background, background(first.row(1)))
        questions.row(1).findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        // Spinner positions 2 and 1 are the predicted scores; they are checked again after
        // sending.
        view.findViewById<AppCompatSpinner>(R.id.firstTeamScoreSpinner).setSelection(2)
        view.findViewById<AppCompatSpinner>(R.id.secondTeamScore).setSelection(1)
        view.click(R.id.makePrognose)

        val button = view.findViewById<View>(R.id.makePrognose)
        // The button disappearing is the sign that the prediction was accepted. Nothing below runs
        // before that.
        waitUntil("all voted") { button.visibility == View.GONE }
        // The rows are looked up again rather than through first, so the checks read the rows
        // shown now.
        val answers = view.findViewById<RecyclerView>(R.id.list).row(0).findViewById<RecyclerView>(R.id.recyclerView)
        // After sending, answer 2, the last one clicked, has the selected background and answer 1
        // does not.
        assertEquals(R.drawable.ineractive_question_slected_answer_bg, background(answers.row(2)))
        assertEquals(R.drawable.interactive_answer_background, background(answers.row(1)))
        // Both spinners keep the positions that were sent, 2 and 1.
        assertEquals(2, view.findViewById<AppCompatSpinner>(R.id.firstTeamScoreSpinner).selectedItemPosition)
        assertEquals(1, view.findViewById<AppCompatSpinner>(R.id.secondTeamScore).selectedItemPosition)
    }

    @Test
    fun footballEventsAreAFeedByTeamSide() {
        // Exactly six rows must load before the view types are read.
        val list = tab(openHub(), 1, ProcessFragment::class.java).findViewById<RecyclerView>(R.id.list).loaded(6)
        // 1 left, 2 right, 3 a part separator, 4 an empty row
        assertEquals(listOf(3, 1, 2, 4, 3, 1), (0 until 6).map { list.adapter!!.getItemViewType(it) })
        // Row 0 has type 3, so it carries the part name. Row 1 (type 1, left) is an event of the
        // first team in the header, and row 2 (type 2, right) is one of the second team.
        assertEquals("1-й тайм", list.row(0).text(R.id.text))
        assertEquals("12' Гол! Андрей Ломов (ФК Северный)", list.row(1).text(R.id.text))
        assertEquals("27' Жёлтая карточка: Пётр Гусев (ФК Приречье)", list.row(2).text(R.id.text))
    }

    @Test
    fun basketballAndTennisEventsAreScoreTablesByPeriod() {
        // For event 7002 the first tab already holds the match course, so index 0 maps to
        // ProcessFragment here.
        val basketball = tab(openHub(7002), 0, ProcessFragment::class.java).findViewById<RecyclerView>(R.id.list).loaded(3)
        val winner = basketball.row(1)
        assertEquals(listOf("БК Гранит", "86", "22", "18", "25", "21"),
            listOf(R.id.name, R.id.total_score, R.id.firstPeriod, R.id.secondPeriod, R.id.thirdPeriod, R.id.fourthPeriod).map { winner.text(it) })
        // Bold is checked per period cell, not per row: the first period is bold and the second is
        // not. A plain TextView may have no typeface, so ?: 0 turns that into a non-bold style.
        assertEquals(Typeface.BOLD, winner.findViewById<TextView>(R.id.firstPeriod).typeface?.style ?: 0)
        assertNotEquals(Typeface.BOLD, winner.findViewById<TextView>(R.id.secondPeriod).typeface?.style ?: 0)

        // The data gives no photo for Денис Громов: the header leaves his logo as it was.
        val tennisHub = openHub(7003)
        assertEquals("Денис Громов", tennisHub.view!!.text(R.id.secod_team_name))
        // Row 2 is the second player of the header. The cells include the fifth-set column, so a
        // match with a fifth set fills it.
        val tennis = tab(tennisHub, 0, ProcessFragment::class.java).findViewById<RecyclerView>(R.id.list).loaded(3)
        assertEquals(listOf("Денис Громов", "2", "4", "3"),
            listOf(R.id.name, R.id.sets, R.id.firstPeriod, R.id.fifthSet).map { tennis.row(2).text(it) })
    }

    @Test
    fun statisticsStandingsAndBetsShowTheirRows() {
        val hub = openHub()
        // Three statistic groups are expected. Each group row holds its own nested list, and row 0
        // of that list is read next.
        val groups = tab(hub, 2, StatisticFragment::class.java).findViewById<RecyclerView>(R.id.statisticList).loaded(3)
        assertEquals("Атака", groups.row(0).text(R.id.name))
        val shots = groups.row(0).findViewById<RecyclerView>(R.id.statisticItemsList).row(0)
        assertEquals(listOf("Удары", "11", "7"), listOf(R.id.name, R.id.firstTeamValue, R.id.secondTeamValue).map { shots.text(it) })

        val table = tab(hub, 3, TableFragment::class.java).findViewById<RecyclerView>(R.id.table)
        // Only more than one row is awaited, because the team under test is read from row 1, not
        // row 0.
        waitUntil("table") { table.count() > 1 }
        // In this layout the view with id logo holds the position text "1".
        assertEquals(listOf("1", "ФК Северный", "3", "34-12", "39"),
            listOf(R.id.logo, R.id.comandName, R.id.standoffs, R.id.goals, R.id.score).map { table.row(1).text(it) })

        // Row 1 of the bets list gives the three coefficient columns in the order first team,
        // standoff, second team.
        val bets = tab(hub, 4, BookmakersFragment::class.java).findViewById<RecyclerView>(R.id.table).loaded(4)
        assertEquals(listOf("2.15", "3.40", "3.10"),
            listOf(R.id.firstTeamCoef, R.id.standoffCoef, R.id.secondTeamCoef).map { bets.row(1).text(it) })
    }

    @Test
    fun basketballStandingsHaveTheirOwnColumns() {
        val table = tab(openHub(7002), 1, TableFragment::class.java).findViewById<RecyclerView>(R.id.table).loaded(5)
        val row = table.row(1)
        // The basketball table reuses the ids standoffCoef and secondTeamCoef for its own numbers,
        // here 12 and 9, next to loses and score.
        assertEquals(listOf("БК Гранит", "12", "9", "3", "21"),
            listOf(R.id.comandName, R.id.standoffCoef, R.id.secondTeamCoef, R.id.loses, R.id.score).map { row.text(it) })
        // The basketball row layout has no standoffs view at all, so findViewById gives null.
        assertEquals(null, row.findViewById<View>(R.id.standoffs))
    }

    @Test
    fun voteInAnOpenPollThenSeeTheResultsAsPercentages() {
        val view = tab(openHub(), 5, VotingFragment::class.java)
        val list = view.findViewById<RecyclerView>(R.id.list).loaded(6)
        val button = view.findViewById<View>(R.id.buttonVote)
        // The vote button stays hidden until a variant is chosen.
        assertEquals(View.GONE, button.visibility)
        assertEquals("Кирилл Жук", list.row(3).text(R.id.name))
        list.row(3).performClick()
        assertEquals(View.VISIBLE, button.visibility)
        view.click(R.id.buttonVote)

        // The results are shown once row 3 has a progressText view, which the choice layout lacks.
        waitUntil("results") { list.row(3).findViewById<View>(R.id.progressText) != null }
        // Only rows 0 to 4 are read. Their percentages add up to 100: 40 + 15 + 20 + 25 + 0.
        val percents = (0 until 5).map { list.row(it).text(R.id.progressText) }
        assertEquals(listOf("40%", "15%", "20%", "25%", "0%"), percents)
        assertEquals(View.GONE, button.visibility)
    }

    @Test
    fun aVoteThatCannotBeSentTakesTheProgressAwayAndKeepsTheButton() {
        val hub = openHub()
        val view = tab(hub, 5, VotingFragment::class.java)
        view.findViewById<RecyclerView>(R.id.list).loaded(6).row(3).performClick()
        // The server is stopped after the choice is made but before sending, so the vote request
        // cannot succeed.
        server.stop()
        view.click(R.id.buttonVote)
        // The fragment itself is fetched to read its progress dialog, which the view alone doesn't
        // expose.
        val voting = hub.child(VotingFragment::class.java)
        // When the send fails, the dialog must be dismissed and the button must stay visible, so
        // the user can try again.
        waitUntil("progress hidden") { !voting.progressDialog.isShowing }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.buttonVote).visibility)
    }
}
