/*
 * Shows a dialog of news essays, six per page, each an expandable title above a WebView holding
 * the essay's HTML. setNews supplies the list and the page count. initView then colors the page
 * for the current theme, sets the arrow buttons and fills the first page. Paging through onClick
 * clears the container in refreshPageButtons before showCurrentPage adds the next six items, and
 * the first item of each page expands automatically. Expanding an item shows its WebView and
 * scrolls so its title sits headerHeight below the footer layout's screen position.
 */
package com.alpha.common.ui.fragment.homePage;

import app.commonbinding.ScrollableDialogBinding;
import app.helper.BrowserLauncher;
import app.helper.ScreenUtils;
import app.helper.ViewAnimator;
import com.alpha.book.R;
import app.ui.BaseDialogFragment;
import app.util.DeviceUtils2;

import com.alpha.origin.entity.homepage.Essay;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import java.util.AbstractCollection;
import java.util.List;

import org.jsoup.Jsoup;

public class NewsFragment extends BaseDialogFragment<ScrollableDialogBinding> implements View.OnClickListener {
    /**
     * Height of footerLayout, measured after the first layout pass and subtracted in
     * scrollToLayout.
     */
    private int headerHeight;
    /**
     * Screen top of footerLayout, refreshed on each scroll and used as the reference point.
     */
    private int anchorTop;
    private List<Essay> newsList;
    /**
     * Current page, counted from 1.
     */
    int pageIndex = 1;
    /**
     * Held as a double so that the division in setNews keeps its fraction before rounding up.
     */
    double pageSize = 6d;
    /**
     * Number of pages; stays 0 until setNews runs.
     */
    int pageCount = 0;
    /**
     * Clears the item container, then sets arrow icons and tints for four cases. A middle page
     * enables both arrows, a single page disables both, the last of several pages enables only the
     * left arrow, and the first of several enables only the right one. With pageCount 3, page 1
     * enables right only, page 2 both and page 3 left only. Enabled arrows take the primary color
     * tint; disabled ones have their tint removed.
     */
    private void refreshPageButtons() {
        clearContainer();
        if (pageIndex > 1 && pageCount > 1 && pageCount != pageIndex) {
            binding.imageLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_left_enabled));
            binding.imageRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_right_enabled));
            ImageViewCompat.setImageTintList(
                    binding.imageRight,
                    ColorStateList.valueOf(BrowserLauncher.getPrimaryColor(requireContext()))
            );
            ImageViewCompat.setImageTintList(
                    binding.imageLeft,
                    ColorStateList.valueOf(BrowserLauncher.getPrimaryColor(requireContext()))
            );
            // Divider color: the light theme uses the light color; a dark theme that is not the
            // lite variant, or the black theme, uses the dark color (&& binds before ||); every
            // other theme uses light.
            if (DeviceUtils2.isLightTheme(requireContext())) {
                binding.divider.setBackgroundResource(R.color.dividerLight);
            } else if (DeviceUtils2.isDarkTheme(requireContext()) && !DeviceUtils2.isDarkThemeLite(requireContext()) || DeviceUtils2.isBlackTheme(requireContext())) {
                binding.divider.setBackgroundResource(R.color.dividerDark);
            } else {
                binding.divider.setBackgroundResource(R.color.dividerLight);
            }
        } else if (pageIndex == 1 && pageCount == 1) {
            binding.imageLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_left_disabled));
            binding.imageRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_right_disabled));
            ImageViewCompat.setImageTintList(
                    binding.imageRight,
                    null
            );
            ImageViewCompat.setImageTintList(
                    binding.imageLeft,
                    null
            );
            if (DeviceUtils2.isLightTheme(requireContext())) {
                binding.divider.setBackgroundResource(R.color.dividerLight);
            } else if (DeviceUtils2.isDarkTheme(requireContext()) && !DeviceUtils2.isDarkThemeLite(requireContext()) || DeviceUtils2.isBlackTheme(requireContext())) {
                binding.divider.setBackgroundResource(R.color.dividerDark);
            } else {
                binding.divider.setBackgroundResource(R.color.dividerLight);
            }
        } else if (pageIndex > 1) {
            binding.imageLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_left_enabled));
            binding.imageRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_right_disabled));
            ImageViewCompat.setImageTintList(
                    binding.imageRight,
                    null
            );
            ImageViewCompat.setImageTintList(
                    binding.imageLeft,
                    ColorStateList.valueOf(BrowserLauncher.getPrimaryColor(requireContext()))
            );
            if (DeviceUtils2.isLightTheme(requireContext())) {
                binding.divider.setBackgroundResource(R.color.dividerLight);
            } else if (DeviceUtils2.isDarkTheme(requireContext()) && !DeviceUtils2.isDarkThemeLite(requireContext()) || DeviceUtils2.isBlackTheme(requireContext())) {
                binding.divider.setBackgroundResource(R.color.dividerDark);
            } else {
                binding.divider.setBackgroundResource(R.color.dividerLight);
            }
        } else {
            binding.imageLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_left_disabled));
            binding.imageRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_right_enabled));
            ImageViewCompat.setImageTintList(
                    binding.imageLeft,
                    null
            );
            ImageViewCompat.setImageTintList(
                    binding.imageRight,
                    ColorStateList.valueOf(BrowserLauncher.getPrimaryColor(requireContext()))
            );
            if (DeviceUtils2.isLightTheme(requireContext())) {
                binding.divider.setBackgroundResource(R.color.dividerLight);
            } else if (DeviceUtils2.isDarkTheme(requireContext()) && !DeviceUtils2.isDarkThemeLite(requireContext()) || DeviceUtils2.isBlackTheme(requireContext())) {
                binding.divider.setBackgroundResource(R.color.dividerDark);
            } else {
                binding.divider.setBackgroundResource(R.color.dividerLight);
            }
        }
    }
    private void clearContainer() {
        binding.contentLayout.removeAllViews();
    }
    /**
     * Builds one item: a vertical layout with 12dp side margins holding the title row and, below
     * it, the hidden WebView. Clicking the title toggles the WebView. clickFirstItem relies on the
     * title row being child 0.
     */
    private LinearLayout buildNewsItem(Essay essay) {
        LinearLayout item = new LinearLayout(requireContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lp.setMargins(ViewAnimator.dpToPxRounded(12f, requireContext()), 0, ViewAnimator.dpToPxRounded(12f, requireContext()), 0);
        item.setLayoutParams(lp);
        item.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleContainer = buildTitleView(essay.getTitle());
        item.addView(titleContainer);
        WebView webView = buildWebView(essay.getContent());
        item.addView(webView);
        titleContainer.setOnClickListener(v -> {
            toggleExpand(webView, titleContainer, v);
        });
        return item;
    }
    /**
     * Builds the title row: a 13dp dot, then a text view with width 0 and weight 1 so that it
     * takes the remaining width. The title color follows the theme: the title color for light and
     * dark, the primary color for black, and otherwise the title_text resource.
     */
    private LinearLayout buildTitleView(String title) {
        LinearLayout container = new LinearLayout(requireContext());
        container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setPadding(
                ViewAnimator.dpToPxRounded(10f, requireContext()),
                ViewAnimator.dpToPxRounded(8f, requireContext()),
                ViewAnimator.dpToPxRounded(10f, requireContext()),
                ViewAnimator.dpToPxRounded(8f, requireContext())
        );

        View circle = new View(requireContext());
        circle.setLayoutParams(new LinearLayout.LayoutParams(
                ViewAnimator.dpToPxRounded(13f, requireContext()),
                ViewAnimator.dpToPxRounded(13f, requireContext())
        ));
        circle.setBackgroundResource(R.drawable.title_dot);
        container.addView(circle);

        TextView titleView = new TextView(requireContext());
        titleView.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
        ));
        titleView.setPadding(ViewAnimator.dpToPxRounded(15f, requireContext()), 0, 0, 0);
        if (DeviceUtils2.isLightTheme(requireContext())) {
            titleView.setTextColor(BrowserLauncher.getTitleColor(requireContext()));
        } else if (DeviceUtils2.isBlackTheme(requireContext())) {
            titleView.setTextColor(BrowserLauncher.getPrimaryColor(requireContext()));
        } else if (DeviceUtils2.isDarkTheme(requireContext())) {
            titleView.setTextColor(BrowserLauncher.getTitleColor(requireContext()));
        } else {
            titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.title_text));
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        titleView.setText(title);
        container.addView(titleView);
        return container;
    }
    /**
     * Creates the WebView, hidden until its title is clicked. Below API 23 it is built on a
     * configuration context derived from the activity; otherwise it is built on the activity
     * itself. Null or empty content leaves the WebView blank.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private WebView buildWebView(String content) {
        WebView webView;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView = new WebView(requireActivity());
        } else {
            webView = new WebView(requireActivity().createConfigurationContext(new Configuration()));
        }
        webView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );
        ViewAnimator.setVisibleOrGone(webView, false);
        // Dark, black, light and transparent themes get a transparent WebView background so that
        // the page background shows through.
        if (DeviceUtils2.isDarkTheme(requireContext()) || DeviceUtils2.isBlackTheme(requireContext()) || DeviceUtils2.isLightTheme(requireContext()) || DeviceUtils2.isTransparentTheme(requireContext())) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // On a dark non-lite theme that is not also light, or on the black theme, body text is
        // forced to white after each page finishes loading, through a javascript: URL that depends
        // on JavaScript being enabled above.
        if (DeviceUtils2.isDarkTheme(requireContext()) && !DeviceUtils2.isDarkThemeLite(requireContext()) && !DeviceUtils2.isLightTheme(requireContext()) || DeviceUtils2.isBlackTheme(requireContext())) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");");
                }
            });
        }
        // Consuming long clicks suppresses the WebView's text selection and context menu.
        webView.setOnLongClickListener(v -> true);
        if (!TextUtils.isEmpty(content)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // fromHtml parses the content, and toString keeps only its text, so entity-escaped
                // markup such as &lt;p&gt; comes out as a real tag. That text is then adjusted and
                // loaded with no base URL.
                String newsContent = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString();
                String newsContentIcon = adaptHtmlImages(newsContent);
                webView.loadDataWithBaseURL(null, newsContentIcon, "text/html", "utf-8", null);
            } else {
                String newsContent = Html.fromHtml(content).toString();
                String newsContentIcon = adaptHtmlImages(newsContent);
                webView.loadDataWithBaseURL(null, newsContentIcon, "text/html", "utf-8", null);
            }
        }
        return webView;
    }
    /**
     * Parses the markup with Jsoup, centers each paragraph that contains an image and caps image
     * width at 100% with automatic height. It returns the whole serialized document, including the
     * html, head and body wrapper that Jsoup adds. Setting style replaces any inline style the
     * element already had.
     */
    private String adaptHtmlImages(String htmlCode) {
        org.jsoup.nodes.Document document = Jsoup.parse(htmlCode);
        if (document == null) return htmlCode;
        AbstractCollection<org.jsoup.nodes.Element> imageWrappers = document.select("p:has(img)");
        if (imageWrappers != null) {
            for (org.jsoup.nodes.Element element : imageWrappers) {
                element.attr("style", "text-align:center");
                // Paragraphs get max-width and height as plain attributes, with max-width set to
                // the screen width from ScreenUtils followed by px.
                element.attr("max-width", ScreenUtils.getScreenWidth(requireContext())+"px").attr("height", "auto");
            }
        }
        AbstractCollection<org.jsoup.nodes.Element> images = document.select("img");
        if (images != null) {
            for (org.jsoup.nodes.Element element : images) {
                element.attr("max-width", "100%").attr("height", "auto");
                // The style attribute carries the same limits as CSS.
                element.attr("style", "max-width:100%;height:auto");
            }
        }
        return document.toString();
    }
    /**
     * Scrolls so the given title sits headerHeight below the footer's screen position. The target
     * is (title top − footer top) + current scrollY − headerHeight, clamped at 0. For example,
     * footer top 200, title top 650, scrollY 100 and headerHeight 80 give 450 + 100 − 80 = 470.
     */
    private void scrollToLayout(final LinearLayout targetLayout) {
        int[] loc4 = new int[2];
        binding.footerLayout.getLocationOnScreen(loc4);
        anchorTop = loc4[1];
        int[] loc = new int[2];
        targetLayout.getLocationOnScreen(loc);
        int viewTop = loc[1];
        int relativeTop = viewTop - anchorTop;
        int cur = binding.scrollContent.getScrollY();
        int targetScrollY = relativeTop - headerHeight + cur;
        if (targetScrollY < 0) targetScrollY = 0;
        binding.scrollContent.smoothScrollTo(0, targetScrollY);
    }
    /**
     * Collapses a visible WebView and resets the title background. Otherwise it shows the WebView,
     * colors the title for the theme and scrolls to it. The scroll is posted so that it runs after
     * layout has applied the new visibility and screen positions are current.
     */
    private void toggleExpand(final WebView webView, final LinearLayout titleContainer, View view) {
        if (ViewAnimator.isVisible(webView)) {
            ViewAnimator.setVisibleOrGone(webView, false);
            titleContainer.setBackgroundResource(R.color.titleCollapsed);
        } else {
            ViewAnimator.setVisibleOrGone(webView, true);
            if (DeviceUtils2.isLightTheme(requireContext())) {
                titleContainer.setBackgroundResource(R.color.titleExpandedLight);
            } else if (DeviceUtils2.isDarkTheme(requireContext()) && !DeviceUtils2.isDarkThemeLite(requireContext()) || DeviceUtils2.isBlackTheme(requireContext())) {
                titleContainer.setBackgroundResource(R.color.titleExpandedDark);
            } else {
                titleContainer.setBackgroundResource(R.color.titleExpandedLight);
            }

            binding.scrollContent.post(() -> scrollToLayout(titleContainer));
        }
    }
    private void measureHeader() {
        // Runs posted from initView, after footerLayout has been laid out; before that its height
        // reads 0.
        headerHeight = binding.footerLayout.getHeight();
    }
    private void clickFirstItem() {
        // Expands the first item by clicking its title row. It assumes contentLayout has at least
        // one item whose first child is the title, which showCurrentPage checks before posting
        // this.
        LinearLayout firstItem  = (LinearLayout) binding.contentLayout.getChildAt(0);
        View titleView = firstItem.getChildAt(0);
        titleView.performClick();
    }
    public static NewsFragment newInstance() {
        // Creates the dialog with an empty argument bundle; setNews must still be called before
        // the view is initialized for anything to show.
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Appends items for indices (pageIndex − 1) × 6 through pageIndex × 6 − 1, skipping indices
     * past the end; 8 essays on page 2 add indices 6 and 7. It does not clear the container, so it
     * relies on refreshPageButtons having done so. The literal 6 matches pageSize.
     */
    private void showCurrentPage() {
        if (newsList != null && newsList.size() > 0) {
            for (int i = (pageIndex - 1) * 6; i < pageIndex * 6; i++) {
                if (newsList.size() > i) {
                    Essay essay = newsList.get(i);
                    binding.contentLayout.addView(buildNewsItem(essay));
                }
            }
            if (binding.contentLayout != null && binding.contentLayout.getChildAt(0) != null && ((LinearLayout) binding.contentLayout.getChildAt(0)).getChildAt(0) != null) {
                // Posting defers the auto-expand until the new items are attached and laid out.
                binding.contentLayout.post(this::clickFirstItem);
            }
        }
    }
    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        binding.imageTop.setOnClickListener(this);
        binding.imageLeft.setOnClickListener(this);
        binding.imageRight.setOnClickListener(this);
        // The light theme gets the light page background and a #dddddd divider tint. A dark
        // non-lite or black theme gets the dark background and a #424242 divider. Other themes
        // keep the layout's defaults.
        if (DeviceUtils2.isLightTheme(requireContext())) {
            binding.scrollContent.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pageBackgroundLight));
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.list_divider);
            if (drawable != null) {
                drawable.setTint(Color.parseColor("#dddddd"));
                binding.contentLayout.setDividerDrawable(drawable);
            }
        } else if (DeviceUtils2.isDarkTheme(requireContext()) && !DeviceUtils2.isDarkThemeLite(requireContext()) || DeviceUtils2.isBlackTheme(requireContext())) {
            binding.scrollContent.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pageBackgroundDark));
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.list_divider);
            if (drawable != null) {
                drawable.setTint(Color.parseColor("#424242"));
                binding.contentLayout.setDividerDrawable(drawable);
            }
        }
        // Order matters: refreshPageButtons clears the container before showCurrentPage fills it.
        refreshPageButtons();
        showCurrentPage();
        binding.footerLayout.post(this::measureHeader);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Once the dialog and its window exist, the window is made transparent, full width and
        // content height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // imageTop closes the dialog. Each arrow moves one page only within 1..pageCount, then
        // rebuilds the buttons and items.
        if (v.getId() == binding.imageTop.getId()) {
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.imageLeft.getId()) {
            if (pageIndex != 1) {
                pageIndex -= 1;
                refreshPageButtons();
                showCurrentPage();
            }
        } else if (v.getId() == binding.imageRight.getId()) {
            if (pageIndex != pageCount) {
                pageIndex += 1;
                refreshPageButtons();
                showCurrentPage();
            }
        }
    }

    @Override
    protected ScrollableDialogBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup group) {
        return ScrollableDialogBinding.inflate(inflater, group,false);
    }

    public void setNews(List<Essay> newsList) {
        this.newsList = newsList;
        // The page count rounds up: 13 essays / 6.0 = 2.17 gives 3 pages. A null list throws a
        // NullPointerException here.
        pageCount = (int) Math.ceil(newsList.size() / pageSize);
    }
}
