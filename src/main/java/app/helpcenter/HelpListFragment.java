/*
 * Shows help articles of one type in a paged list with pull-to-refresh and a load-more footer.
 * onCreate fixes the type from the code argument. initView builds the list and a
 * RemoteHelpListLoader and requests page one, and scrolling to the end requests the next page.
 * Every reply arrives in showHelpList, which clears the busy flags, decides from the total whether
 * this is the last page, and then appends or replaces the items. Tapping an item opens the detail
 * screen with that article's id and date.
 */
package app.helpcenter;

import app.dialog.LoadMoreAdapter;

import com.alpha.book.R;

import app.adapter.HelpCenterAdapter3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.helpCenter.detail.HelpDetailActivity;
import com.alpha.origin.entity.helpCenter.HelpArticle;

import app.commonbinding.RefreshListBinding4;

import java.util.List;

import app.listener.EndlessScrollListener;
import app.listener.ItemClickListener;

/** 说明:帮助中心 - 列表 */
public class HelpListFragment extends BaseBindingFragment<RefreshListBinding4> implements HelpListView, ItemClickListener {
/*------------------------------------------------ 字段 -------------------------------------------------------------*/
    private HelpCenterAdapter3 adapter;
    /**
     * Question type sent with every request. It stays "01" unless onCreate finds a nonzero code.
     */
    private String currentType ="01";

    /**
     * 1-based number of the page last requested. It is reset to 1 on refresh and raised before
     * each load-more.
     */
    private int currentPage =1;
    private final int PAGE_SIZE =20;
    /**
     * isLoading guards refresh and isLoadingMore guards paging. showHelpList clears both whatever
     * the result.
     */
    private boolean isLoading =false;
    private boolean isLoadingMore =false;
    /**
     * Set once the loaded pages cover the total. It blocks further load-more until a refresh
     * resets it.
     */
    private boolean isLastPage =false;

    private HelpListLoader listLoader;
    private LoadMoreAdapter concatAdapter;

/*------------------------------------------------ 生命周期 -------------------------------------------------------------*/
    @Override
    public RefreshListBinding4 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RefreshListBinding4.inflate(inflater,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            // A missing code reads as 0 and selects "01". Any other value, including a negative
            // one, selects "03".
            int parentId = getArguments().getInt("code", 0);
            if (parentId == 0){
                currentType ="01";
            }else {
                currentType ="03";
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader is made with each view, so its page requests end with the view.
        listLoader.onDestroy();
    }

/*------------------------------------------------ 初始化方法 -------------------------------------------------------------*/

    @Override
    public void initView() {
        setupRecycler();
        listLoader = new RemoteHelpListLoader(requireContext(),this);
        // Page one is requested with loadMore false, so its result replaces the adapter contents.
        listLoader.loadHelpList(currentType,currentPage,PAGE_SIZE,false);
    }

    private void setupRecycler(){
        currentPage = 1;
        binding.refreshLayout.setOnRefreshListener(() -> onPullRefresh());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(requireContext()));
        adapter = new HelpCenterAdapter3();
        adapter.setListener(this);

        // The wrapper adapter adds a footer row after the article adapter's items.
        concatAdapter = new LoadMoreAdapter(R.layout.load_more_footer,adapter);
        binding.recyclerView.setAdapter(concatAdapter);
        binding.recyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(requireContext())
                        .colorResId(R.color.divider_color)
                        .sizeResId(R.dimen.divider_height)
                        .marginResId(R.dimen.divider_margin, R.dimen.divider_margin)
                        .build()
        );


        // The scroll listener can fire repeatedly near the end of the list. The isLoadingMore
        // check drops those calls while a page is in flight.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if(!isLoadingMore) loadMore();
            }
        });

    }
/*------------------------------------------------ 数据加载 -------------------------------------------------------------*/

    private void onPullRefresh() {
        if(!isLoading) refresh();
    }


    private void refresh() {
        if(isLoading) return;
        // Page and last-page state are reset before the request, so the reply's total check runs
        // against page 1.
        isLastPage = false; currentPage = 1; isLoading = true;
        listLoader.loadHelpList(currentType,1,PAGE_SIZE,false);
    }


    private void loadMore() {
        if(isLoadingMore || isLastPage) return;
        isLoadingMore = true;
        // The page number is raised before the request, so the reply's last-page check uses the
        // page just asked for.
        currentPage++;
        listLoader.loadHelpList(currentType,currentPage,PAGE_SIZE,true);

        // The footer is shown only when there are already items for the new page to go under.
        concatAdapter.setLoadMoreVisible(adapter.getItemCount() > 0);

    }


/*------------------------------------------------ 接口回调 -------------------------------------------------------------*/
    @Override
    public void showHelpList(int total, List<HelpArticle> result, boolean loadMore) {
        isLoading = false; isLoadingMore = false;
        binding.refreshLayout.setRefreshing(false);

        if(loadMore) concatAdapter.setLoadMoreVisible(false);


        // Example: a total of 45 with page 3 loaded gives 45 <= 60, so this is the last page. With
        // page 2, 45 <= 40 is false and paging continues. An empty reply carries total 0, which
        // also ends paging.
        if (total <= currentPage * PAGE_SIZE ) isLastPage = true;
        if (adapter != null) {
            // A load-more reply is appended. Any other reply replaces the list, so an empty first
            // page clears it.
            if (loadMore) adapter.addAll(result);
            else adapter.replaceItems(result);
        }

    }

    @Override
    public void onItemClick(int position) {
        if (adapter != null){
            Bundle bundle = new Bundle();
            // The item at the tapped position supplies the id and the creation date. Type 1 is
            // passed along with them.
            bundle.putString("id",adapter.getItem(position).getEssayId());
            bundle.putInt("type",1);
            bundle.putLong("date",adapter.getItem(position).getCreateDate());
            startActivityWithExtras(HelpDetailActivity.class, bundle);
        }
    }



}
