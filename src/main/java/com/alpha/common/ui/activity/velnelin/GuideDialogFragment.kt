/*
 * Shows a three-page image guide in a ViewPager inside a dialog that outside touches do not close,
 * with an IconPageIndicator tied to the pager. onCreateView inflates the dialog layout and calls
 * setupViews. setupViews builds the page views, creates the presenter with this fragment as its
 * ResultListener, and wires up the adapter and indicator. Only the last page shows a skip button;
 * clicking it calls presenter.submit, and onRefreshed, when called, records guideShown and
 * dismisses. Back presses go to the BackListener instead of closing the dialog.
 */
package com.alpha.common.ui.activity.velnelin

import com.alpha.book.R
import com.alpha.origin.widget.viewpagerindicator.IconPagerAdapter
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.PrefKeys
import app.helper.ClipboardHelper
import app.wallet.AccountActionPresenter
import app.wallet.ResultListener
import com.alpha.origin.widget.viewpagerindicator.IconPageIndicator

class GuideDialogFragment : DialogFragment(), ResultListener {
    private var listener: BackListener? = null
    private var pager: ViewPager? = null
    private val pageImageIds: Array<Int> =
        arrayOf(R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3)
    private lateinit var presenter: AccountActionPresenter

    /**
     * Serves prebuilt page views, each view being its own key: instantiateItem returns the view it
     * adds, and isViewFromObject compares by equality.
     */
    class GuidePagerAdapter(private var pages: List<View>) : PagerAdapter(), IconPagerAdapter {
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(pages[position])
        }

        override fun getCount(): Int = pages.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pages[position])
            return pages[position]
        }

        override fun isViewFromObject(view: View, obj: Any) = view == obj

        private val iconResIds = arrayOf(
            R.drawable.placeholder,
            R.drawable.placeholder,
            R.drawable.placeholder
        )

        /**
         * iconResIds has three entries, one per guide page, so an index above 2 throws.
         */
        override fun getIconResId(index: Int): Int = iconResIds[index]
    }

    /**
     * Stores guideShown as true in preferences through the fragment's context, then closes the
     * dialog.
     */
    override fun onRefreshed() {
        PrefKeys.guideShown.store(true, context)
        dismiss()
    }

    @SuppressLint("InflateParams")
    fun setupViews(view: View) {
        // Created here, on the onCreateView path, so presenter is initialized before onDestroyView
        // calls detach.
        presenter = AccountActionPresenter(context, this)
        val pages = mutableListOf<View>()
        pageImageIds.forEach { imageId ->
            val page: View = activity?.layoutInflater!!.inflate(R.layout.guide_page_layout, null, false)
            // Matching the third image id picks the last page, the only one whose skip button is
            // made visible.
            if (imageId == R.drawable.guide_page3) {
                page.findViewById<View>(R.id.skipButton)!!.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(::onLastPageClick)
                }
            }
            page.findViewById<ImageView>(R.id.pageImage)!!.setImageResource(imageId)
            pages.add(page)
        }
        pager = view.findViewById(R.id.pager)
        pager?.adapter = GuidePagerAdapter(pages)
        view.findViewById<IconPageIndicator>(R.id.indicator)!!.setViewPager(pager)
    }

    fun setListener(listener: BackListener) {
        this.listener = listener
    }

    private fun onLastPageClick(view: View) {
        presenter.submit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply { gravity = Gravity.CENTER }
            // Height is three quarters of the screen width using integer division: a width of 1081
            // gives 1081 / 4 = 270, times 3 = 810 pixels.
            val screenWidth = ClipboardHelper.screenWidth(activity)
            setLayout(WRAP_CONTENT, screenWidth / 4 * 3)
        }
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only the key-down of Back is forwarded and consumed; other keys and actions
                // return false and get the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
                    listener?.onBack()
                    return true
                }
                return false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.guide_dialog_layout, container, false).apply {
        setupViews(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    interface BackListener {
        fun onBack()
    }
}
