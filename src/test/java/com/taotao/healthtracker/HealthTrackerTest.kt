/*
 * Robolectric UI tests drive MainActivity through Compose semantics queries. Tabs are matched by
 * text plus the Tab role, and header icon buttons by their position among Button nodes. The
 * helpers fill the Add form in label order, poll until text appears or vanishes, and read Stats
 * rows from merged Text semantics. Results are checked both on screen and through the activity's
 * HealthViewModel records. File save, share and open intents are caught by the Robolectric shadow
 * and answered with temp-file URIs.
 */
package com.taotao.healthtracker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.taotao.healthtracker.viewmodel.HealthViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AndroidJUnit4::class)
class HealthTrackerTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * ViewModelProvider hands back the activity-scoped instance, so each access sees the same
     * state.
     */
    private val viewModel get() = ViewModelProvider(compose.activity)[HealthViewModel::class.java]
    /**
     * The shadow exposes intents the activity started and lets a test feed back activity results.
     */
    private val activity get() = shadowOf(compose.activity)
    /**
     * This line is expected first in every export, and it is written first into import files.
     */
    private val csvHeader = "date,sbp,dbp,hr,weight,bloodGlucose,uricAcid"

    private fun role(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)
    /**
     * Requiring the Tab role keeps page text with the same words from matching.
     */
    private fun tab(label: String) = compose.onNode(hasText(label) and role(Role.Tab))
    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    // The History header's icon buttons, in order: select / export / import, or in selection
    // mode select all / delete / exit.
    private fun headerButton(index: Int) = compose.onAllNodes(role(Role.Button))[index].performClick()

    /**
     * Polls for up to 5000 ms until presence equals shown, so shown = false waits for the text to
     * disappear. It fails on timeout.
     */
    private fun waitFor(text: String, shown: Boolean = true) = compose.waitUntil(5000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == shown
    }

    // Values in the Add tab's order: systolic, diastolic, heart rate, weight, glucose, uric acid.
    private fun addReading(vararg values: String) {
        tab("Add").performClick()
        // zip stops at the shorter list, so addReading("121", "81") fills only Systolic and
        // Diastolic. An empty string types nothing.
        listOf("Systolic", "Diastolic", "Heart Rate", "Weight", "Blood Glucose", "Uric Acid").zip(values)
            .forEach { (label, value) -> compose.onNodeWithText(label).performScrollTo().performTextInput(value) }
        compose.onNodeWithText("Save").performScrollTo().performClick()
    }

    /**
     * The row's merged Text list holds the label, then count, mean, min and max. For 120 and 130
     * that is "2", "125.0", "120", "130".
     */
    private fun statsRow(label: String): List<String> =
        compose.onNode(hasText(label)).fetchSemanticsNode().config[SemanticsProperties.Text].map { it.text }

    private fun tempFile(text: String) = File.createTempFile("records", ".csv").apply { writeText(text) }

    @Test
    fun startsOnAddAndMovesThroughTheFourTabs() {
        tab("Add").assertIsSelected()
        compose.onNodeWithText("Systolic").assertExists()
        // Each pair is a tab and a text its page shows. The loop ends back on Add.
        for ((label, shows) in listOf("History" to "Date", "Stats" to "Count", "Settings" to "Name", "Add" to "Systolic")) {
            tab(label).performClick().assertIsSelected()
            compose.onNodeWithText(shows).assertExists()
        }
    }

    @Test
    fun addSavesAReadingAndShowsItOnHistory() {
        // Saving an empty form leaves the user on Add.
        compose.onNodeWithText("Save").performScrollTo().performClick()
        tab("Add").assertIsSelected()
        // The fifth value, "abc", goes to Blood Glucose and is stored as null.
        addReading("120", "80", "70", "65.5", "abc")
        // A successful save moves to History, where the reading shows as "120/80".
        waitFor("120/80")
        tab("History").assertIsSelected()
        compose.onNodeWithText("65.5").assertExists()
        val record = viewModel.records.value.single()
        assertEquals(listOf(70, null, null), listOf(record.hr, record.bloodGlucose, record.uricAcid))
        tab("Add").performClick()
        // The form is cleared after saving.
        compose.onNodeWithText("120").assertDoesNotExist()
    }

    @Test
    fun historySelectsDeletesAndSwitchesProfile() {
        for (i in 1..3) addReading("12$i", "8$i")
        waitFor("123/83")
        // Outside selection mode, a row click selects nothing; the first header button then shows
        // 0 selected.
        click("121/81")
        headerButton(0)
        waitFor("0 selected")
        // In selection mode button 0 selects all (3), and pressing it again clears the selection.
        headerButton(0)
        waitFor("3 selected")
        headerButton(0)
        waitFor("0 selected")
        click("121/81")
        // Rows run newest first, so checkbox 1 is 122/82. Together with the clicked 121/81 that
        // makes 2 selected.
        compose.onAllNodes(role(Role.Checkbox))[1].performClick()
        waitFor("2 selected")
        headerButton(1)
        // Delete asks for confirmation, and Cancel keeps both the records and the selection.
        click("Cancel")
        waitFor("2 selected")
        compose.onNodeWithText("121/81").assertExists()
        headerButton(1)
        click("Delete")
        waitFor("121/81", shown = false)
        compose.onNodeWithText("122/82").assertDoesNotExist()
        compose.onNodeWithText("123/83").assertExists()
        compose.waitUntil(5000) { viewModel.records.value.size == 1 }
        // Switching hides this profile's record, and switching again brings it back.
        click("Switch Profile")
        waitFor("123/83", shown = false)
        click("Switch Profile")
        waitFor("123/83")
    }

    @Test
    fun historyExportsToAFileSharesAndImports() {
        addReading("121", "81")
        addReading("122", "82", "70")
        waitFor("122/82")
        // Outside selection mode, button 1 opens the export choices.
        headerButton(1)
        click("Save to File")
        val request = activity.nextStartedActivityForResult.intent
        // The suggested file name is built from the profile name.
        assertEquals("HealthRecords_Profile 1.csv", request.getStringExtra(Intent.EXTRA_TITLE))
        val file = File.createTempFile("export", ".csv")
        // Returning a file URI from the picker makes the app write the CSV there.
        activity.receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val lines = file.readLines()
        assertEquals(csvHeader, lines[0])
        // Dropping the date column leaves newest-first rows with absent values as empty fields.
        assertEquals(listOf("122,82,70,,,", "121,81,,,,"), lines.drop(1).map { it.substringAfter(',') })

        headerButton(1)
        click("Share Text")
        // The share intent is a chooser wrapping an ACTION_SEND that carries the same CSV text.
        val shared = activity.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals(file.readText(), shared.getStringExtra(Intent.EXTRA_TEXT))

        headerButton(2)
        click("Choose File")
        val open = activity.nextStartedActivityForResult.intent
        // The rows are: one full, one with only systolic, a non-numeric systolic, a three-field
        // row, and an unparsable date.
        val lines2 = listOf(
            csvHeader, "2026-01-02 08:00,130,85,72,70.5,5.6,420", "2026-01-02 09:00,131,,,,,",
            "2026-01-02 10:00,abc,85,,,,", "2026-01-02 11:00,132,85", "yesterday,133,85,,,,"
        )
        activity.receiveResult(open, Activity.RESULT_OK, Intent().setData(Uri.fromFile(tempFile(lines2.joinToString("\n")))))
        waitFor("130/85")
        // Two existing plus two imported makes 4, so the last three rows are rejected.
        compose.waitUntil(5000) { viewModel.records.value.size == 4 }
        assertEquals(listOf("131/-", "130/85"), viewModel.records.value.takeLast(2).map { "${it.sbp}/${it.dbp ?: "-"}" })
    }

    @Test
    fun statsShowsEachMeasuresFiguresForTheActiveProfile() {
        addReading("120", "80", "70", "65.5", "5.4")
        addReading("130", "90", "", "66.5", "6.0")
        waitFor("130/90")
        tab("Stats").performClick()
        // Mean, min and max cover only present values. The second reading's empty heart rate gives
        // Heart Rate a count of 1, and Uric Acid, never entered, shows "-".
        assertEquals(listOf("Systolic", "2", "125.0", "120", "130"), statsRow("Systolic"))
        assertEquals(listOf("Heart Rate", "1", "70.0", "70", "70"), statsRow("Heart Rate"))
        assertEquals(listOf("Weight", "2", "66.0", "65.5", "66.5"), statsRow("Weight"))
        assertEquals(listOf("Uric Acid", "0", "-", "-", "-"), statsRow("Uric Acid"))
        tab("History").performClick()
        click("Switch Profile")
        waitFor("130/90", shown = false)
        tab("Stats").performClick()
        // The other profile has no readings, so every figure is empty.
        assertEquals(listOf("Systolic", "0", "-", "-", "-"), statsRow("Systolic"))
    }

    @Test
    fun settingsRenamesHidesAMeasureAndSwitchesLanguage() {
        tab("Settings").performClick()
        waitFor("Profile 1")
        compose.onNodeWithText("Profile 1").performTextClearance()
        compose.onNodeWithText("Name").performTextInput("Alice")
        click("Save")
        // Saving a blank name keeps "Alice", as the later export title shows.
        compose.onNodeWithText("Alice").performTextClearance()
        click("Save")
        // Tapping a measure in Settings hides its History column, while BP stays.
        click("Weight")
        tab("History").performClick()
        waitFor("Weight", shown = false)
        compose.onNodeWithText("BP").assertExists()
        headerButton(1)
        click("Save to File")
        assertEquals("HealthRecords_Alice.csv", activity.nextStartedActivityForResult.intent.getStringExtra(Intent.EXTRA_TITLE))

        tab("Settings").performClick()
        // The language buttons relabel the tabs and column headers. "En" switches back to English.
        click("中")
        waitFor("历史")
        tab("历史").performClick()
        compose.onNodeWithText("日期").assertExists()
        compose.onNodeWithText("血压").assertExists()
        tab("设置").performClick()
        click("En")
        waitFor("History")
    }
}
