package app.actions

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.network.TraceHelper
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.fragment.BarcodeAnalysisFragment
import com.lanlazo.misnap.workflow.fragment.DocumentAnalysisFragment
import com.lanlazo.misnap.workflow.fragment.FaceAnalysisFragment
import com.lanlazo.misnap.workflow.fragment.FailoverFragment
import com.lanlazo.misnap.workflow.fragment.HelpFragment
import com.lanlazo.misnap.workflow.fragment.VoicePhraseSelectionFragment
import com.lanlazo.misnap.workflow.fragment.v3_2
import java.util.ArrayList

/**
 * first and second are cast per branch. In branch 4 first is the settings and second the fragment,
 * the reverse of branch 5.
 */
public class ClickRouter(
    val first: Any,
    val branch: Int,
    val second: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        val arg = second
        val owner = first
        // Every click is reported to the tracing agent on entry and on exit.
        TraceHelper.onClickEnter(view)
        // The finally block ensures the exit report runs on every return path and on exceptions.
        try {
            when (branch) {
                0 -> {
                    val fragment = owner as P2PWelcomeFragment
                    val list = arg as ArrayList<*>
                    // Advance the pager, wrapping back to the first page after the last one.
                    val currentItem = fragment.binding.viewPager.currentItem
                    // For example, with 3 pages, item 2 wraps to 0 and item 0 moves to 1. With an
                    // empty list, size - 1 is -1, so the pager always advances by one.
                    val nextItem = if (currentItem != list.size - 1) currentItem + 1 else 0
                    fragment.binding.viewPager.currentItem = nextItem

                    return
                }

                1 -> {
                    val fragment = owner as BarcodeAnalysisFragment
                    val imageView = arg as AppCompatImageView
                    // The view under f is shown, then c and the tapped image are hidden.
                    fragment.l0().g.u()
                    (fragment.l0().f.b as ConstraintLayout).visibility = View.VISIBLE
                    fragment.l0().c.visibility = View.INVISIBLE
                    imageView.visibility = View.INVISIBLE
                    return
                }

                2 -> {
                    DocumentAnalysisFragment.f0(owner as DocumentAnalysisFragment, arg as AppCompatImageView)
                    return
                }

                3 -> {
                    FaceAnalysisFragment.f0(owner as FaceAnalysisFragment, arg as AppCompatImageView)
                    return
                }

                4 -> {
                    FailoverFragment.f0(owner as MiSnapSettings, arg as FailoverFragment)
                    return
                }

                5 -> {
                    HelpFragment.g0(owner as HelpFragment, arg as MiSnapSettings)
                    return
                }

                else -> v3_2.u(
                    owner as VoicePhraseSelectionFragment,
                    arg as v3_2
                )
            }
        } finally {
            TraceHelper.onClickExit()
        }
    }
}
