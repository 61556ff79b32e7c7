/*
 * Robolectric tests for the screen that plays a scripted log for a chosen network and then shows a
 * dialog with a 10-character password. The computation scheduler is swapped for a TestScheduler
 * and IO runs inline, so each tick moves virtual time by 500 ms, and the test expects one more log
 * line per tick. The hooks are reset after every test. The tests cover the line-by-line reveal
 * with the name filled in, the final dialog, the stop on leaving the screen, and the dialog's copy
 * and OK buttons.
 */
package com.sytelio.wifihackprank

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.sytelio.wifihackprank.view.activity.HackingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HackingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ticks = TestScheduler()

    @Before
    fun hookSchedulers() {
        // Every lookup of the computation scheduler returns this one TestScheduler, so timed
        // operators wait for tick instead of the real clock.
        RxJavaHooks.setOnComputationScheduler { ticks }
        // IO work runs on the calling thread, so it is done before the assertions.
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
    }

    @After
    fun resetSchedulers() = RxJavaHooks.reset()

    /**
     * setup drives the activity through create to visible, and the wifi_name extra "Cafe" is the
     * name the log must show.
     */
    private fun hackingController() = Robolectric.buildActivity(HackingActivity::class.java,
            Intent(app, HackingActivity::class.java).putExtra("wifi_name", "Cafe")).setup()

    private fun hacking(): HackingActivity = hackingController().get()

    /**
     * After virtual time moves, draining the main looper runs whatever the emissions posted there,
     * so the views are updated before the next assertion.
     */
    private fun tick() {
        ticks.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The !! fails the test if the dialog has no standard message view.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun logShowsLineByLineWithTheNameThenThePassword() {
        // The expected text comes from the hackinglog.txt asset itself, so the test follows
        // whatever lines that asset holds.
        val lines = app.assets.open("hackinglog.txt").bufferedReader().readLines()
        val activity = hacking()
        val text = activity.findViewById<TextView>(R.id.hacking_text)

        for (i in lines.indices) {
            tick()
            // After tick i+1 the text must equal exactly the first i+1 lines, each with wifiname
            // replaced and ending in a newline. For example, lines "Scan wifiname" and "Done" give
            // "Scan Cafe\nDone\n" after the second tick.
            assertEquals(lines.take(i + 1).joinToString("") { it.replace("wifiname", "Cafe") + "\n" }, text.text.toString())
        }
        assertFalse(text.text.contains("wifiname"))
        // The asset holds a line naming the network twice, and both occurrences must be replaced.
        assertTrue(text.text.contains("Cafe to capture Cafe"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.hacking_progress_container).visibility)

        // The progress container stays visible while the last line shows; only the tick after it
        // hides the container and opens the password dialog.
        tick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hacking_progress_container).visibility)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(message(dialog).matches(Regex("Password to network: [a-zA-Z0-9]{10}")))
    }

    @Test
    fun leavingTheScreenStopsTheLog() {
        val controller = hackingController()
        tick()
        val text = controller.get().findViewById<TextView>(R.id.hacking_text).text.toString()

        // After pause, stop and destroy, twenty more ticks (10 s of virtual time) must leave the
        // text as it was after the first tick and open no dialog.
        controller.pause().stop().destroy()
        repeat(20) { tick() }

        assertEquals(text, controller.get().findViewById<TextView>(R.id.hacking_text).text.toString())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun copyPutsThePasswordOnTheClipboardAndOkCloses() {
        val activity = hacking()

        // Calls the activity's methods directly, without waiting out the log.
        activity.showHackedDialog(activity.generatePassword())
        val copyDialog = latestDialog()
        val password = message(copyDialog).removePrefix("Password to network: ")
        // The negative button is the copy action, and the clipboard must then hold the password
        // shown after the message prefix.
        copyDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(password, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A second dialog with a fixed password checks that the positive button dismisses it.
        activity.showHackedDialog("secret")
        val okDialog = latestDialog()
        okDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(okDialog.isShowing)
    }
}
