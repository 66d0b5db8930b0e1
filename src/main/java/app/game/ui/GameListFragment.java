/*
 * Shows one game category as a grid under a banner and launches the tapped game. Items come either
 * from the "data" argument's children (when can_requst is false) or from GameListPresenter2, which
 * delivers them through showDetail and stops the spinner through stopLoading. Loading starts from
 * loadIfEmpty, setUserVisibleHint or pull-to-refresh, all guarded by the shared requesting flag so
 * only one request runs at a time; if the presenter does not exist yet the request is deferred
 * through pendingLoad to onViewCreated. A tap goes to launchGame directly or to openGame,
 * depending on the "value" argument, and the result returns through submitOrder.
 */
package app.game.ui;

import app.helper.BrowserLauncher;
import app.helper.WebNavigator;

import app.adapter.GameGridAdapter;
import app.adapter.GameAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.fragment.homePage.OnGameItemSelectedListener;
import com.alpha.origin.entity.game.GameChildList;
import com.alpha.origin.entity.game.GameInfo;
import com.alpha.origin.entity.game.GamePlatform;

import app.commonbinding.FragmentGameListBinding;

import app.util.DeviceUtils2;
import app.util.Navigator;

import com.alpha.book.R;

import app.base.PrefKeys;

import app.listener.ItemClickListener;

public class GameListFragment extends BaseBindingFragment<FragmentGameListBinding> implements GameDetailView, ItemClickListener {
    /**
     * Chooses the tap path: true calls launchGame directly, false calls openGame, which first
     * checks the account.
     */
    private boolean autoLoad;
    private String categoryCode = "";
    /**
     * Banner variant selector read from the "status" argument; "2" and "3" have their own images,
     * anything else uses the default.
     */
    private String status;
    private GamePlatform gameGroup;
    private GameChildList record;

    private GameGridAdapter gameAdapter;
    private String terminal="0";
    private OnGameItemSelectedListener listener;

    /**
     * Set when a request starts and cleared only in stopLoading, so a second trigger while one is
     * in flight is ignored.
     */
    private boolean requesting=false;
    private GameAdapter chessAdapter;
    private GameLaunchPresenter presenter;
    /**
     * Limits loadIfEmpty to acting once; later calls do nothing even if the list is still empty.
     */
    private boolean firstLoad=true;
    /**
     * Marks a load that was asked for before the presenter existed, to be issued from
     * onViewCreated.
     */
    private boolean pendingLoad=false;
    private boolean gridMode=false;
    /**
     * False means the items were supplied in the arguments and no network request is ever made.
     */
    private boolean canRequest=true;

    /**
     * Index from the "count" argument, handed back unchanged to the listener with each loaded
     * record.
     */
    private int position=-1;

    @Override
    public FragmentGameListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentGameListBinding.inflate(inflater, container, false);
    }
    public void loadIfEmpty() {
        // Acts only when no list is held, this is the first call and requests are allowed;
        // firstLoad is cleared even when the work is deferred.
        if ((record == null || record.getList() == null) && firstLoad&&canRequest) {
            firstLoad = false;

            if (presenter != null) {
                if(!requesting){
                    requesting=true;
                    presenter.setAutoLogin(categoryCode, true);
                }
            } else {
                pendingLoad = true;
            }
        }
    }

    public void setListener(OnGameItemSelectedListener callback) {
        this.listener = callback;
    }

    /**
     * Shares the requesting guard with the other triggers, so refresh and deferred loads cannot
     * start a duplicate request.
     */
    private void requestLoad(Boolean autoLogin) {
        if(!requesting&&canRequest) {
            requesting=true;
            presenter.setAutoLogin(categoryCode, autoLogin);
        }
    }

    @Override
    public void stopLoading() {
        // The flag and spinner are reset together only while the binding exists; with a null
        // binding requesting stays set.
        if (binding != null) {
            requesting=false;
            binding.swipeRefresh.setRefreshing(false);
        }
    }
    @Override
    public void onItemClick(int position) {
        if (!TextUtils.isEmpty(PrefKeys.loginToken.get(requireContext( )))) {
            // The terminal is recorded here so submitOrder can pass the tapped game's value to the
            // launch prompt.
            if (autoLoad) {
                if(gridMode) {
                    if(chessAdapter!=null&&chessAdapter.getItemCount()>position){
                        GameInfo item=chessAdapter.getItem(position);
                        terminal=item.getGameTerminal();
                        presenter.launchGame(item.getPlatformId(),item.getGameId(),item.getGameName(),item.getPlatformCode(),item.getTypeCode());
                    }
                }else {
                    if(gameAdapter!=null&&gameAdapter.getItemCount()>position){
                        GameInfo item=gameAdapter.getItem(position);
                        terminal=item.getGameTerminal();
                        presenter.launchGame(item.getPlatformId(),item.getGameId(),item.getGameName(),item.getPlatformCode(),item.getTypeCode());
                    }
                }
            } else {
                // This path leaves terminal unchanged, so submitOrder uses the value from an
                // earlier tap or the initial "0".
                if(gridMode) {
                    if(chessAdapter!=null&&chessAdapter.getItemCount()>position){
                        GameInfo item=chessAdapter.getItem(position);
                        presenter.openGame(item.getPlatformId(),item.getGameId(),item.getGameName(),item.getPlatformCode(),item.getTypeCode());
                    }
                }else {
                    if(gameAdapter!=null&&gameAdapter.getItemCount()>position){
                        GameInfo item=gameAdapter.getItem(position);
                        presenter.openGame(item.getPlatformId(),item.getGameId(),item.getGameName(),item.getPlatformCode(),item.getTypeCode());
                    }
                }
            }
        } else {
            // Without a login token the tap only opens the login screen.
            Navigator.toLogin(requireContext());
        }
    }
    @Override
    public void initView() {
        // Banner height keeps a 780:484 ratio; for a 1080 px screen, 1080 * 484 / 780 gives 670 px
        // in integer division, multiplying before dividing to keep precision.
        if (TextUtils.equals(status, "2")) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.banner.getLayoutParams();
            int screenWidth = BrowserLauncher.getScreenWidth(requireContext());
            params.width = screenWidth;
            params.height = screenWidth * 484/780;
            if (DeviceUtils2.isVg(requireContext())) {
                binding.banner.setImageResource(R.drawable.banner2_vg);
            } else {
                binding.banner.setImageResource(R.drawable.banner2);
            }

        } else if (TextUtils.equals(status, "3")) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.banner.getLayoutParams();
            int mWidth = BrowserLauncher.getScreenWidth(requireContext());
            params.width = mWidth;
            params.height = mWidth*484/780;
            if (DeviceUtils2.isVg(requireContext())) {
                binding.banner.setImageResource(R.drawable.banner3_vg);
            } else {
                binding.banner.setImageResource(R.drawable.banner3);
            }

        } else {
            // The default banner is taller than wide: for 1080 px, 1080 * 1000 / 750 gives 1440
            // px.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.banner.getLayoutParams();
            int mWidth = BrowserLauncher.getScreenWidth(requireContext());
            params.width = mWidth;
            params.height = mWidth * 1000/750;
            binding.banner.setImageResource(R.drawable.banner);
        }
        // Adapters must exist before the fill below, and the presenter is created after the
        // recycler is set up.
        setupRecycler();
        setupRefresh();
        presenter = new GameListPresenter2(requireContext(), this);
        // With requests disabled and a non-empty children list, the grid is filled from the
        // argument data and the banner is shown.
        if((!canRequest&&gameGroup!=null)&& (gameGroup.getChildren()!=null&&gameGroup.getChildren().size()>0)){
            binding.banner.setVisibility(View.VISIBLE);
            if(gridMode){
                if(chessAdapter!=null){
                    chessAdapter.replaceItems(gameGroup.getChildren());
                }
            }else {
                if(gameAdapter!=null){
                    gameAdapter.replaceItems(gameGroup.getChildren());
                }
            }
        }else {
            // Otherwise a record already held (from arguments or an earlier showDetail) is shown
            // again without a new request.
            if(record!=null&&record.getList()!=null&&record.getList().size()>0){
                binding.banner.setVisibility(View.VISIBLE);
                if(gridMode) {
                    if(chessAdapter!=null) {
                        chessAdapter.replaceItems(record.getList());
                        chessAdapter.notifyDataSetChanged();
                    }
                }else {
                    if(gameAdapter!=null) {
                        gameAdapter.replaceItems(record.getList());
                        gameAdapter.notifyDataSetChanged();
                    }
                }
            }

        }

    }
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Every field here is read before initView, which relies on gridMode, status and
            // canRequest being set.
            this.autoLoad = getArguments().getBoolean("value");
            this.categoryCode = getArguments().getString("code");
            this.status = getArguments().getString("status");
            this.gridMode=getArguments().getBoolean("type",false);
            this.canRequest=getArguments().getBoolean("can_requst",true);
            this.position=  getArguments().getInt("count");
            this.gameGroup=getArguments().getParcelable("data");
            this.record= getArguments().getParcelable("record");
        }

    }

    /**
     * The presenter is detached before the view goes away, so late network responses no longer
     * reach this fragment's binding.
     */
    @Override
    public void onDestroyView() {
        // Presenter: Called from the View to detach the presenter from the view
        presenter.onDestroy();
        super.onDestroyView();
    }

    private void setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(()->onRefreshed());
    }
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Issues a load deferred by loadIfEmpty or setUserVisibleHint, clearing the mark first so
        // it runs once.
        if (pendingLoad&&canRequest) {
            pendingLoad=false;
            requestLoad(true);
        }
    }
    private void onRefreshed() {
        // With requests disabled there is nothing to reload, so the spinner is stopped at once.
        if(canRequest) {
            requestLoad(true);
        }else {
            binding.swipeRefresh.setRefreshing(false);
        }
    }
    @Override
    public void showDetail(GameChildList response) {
        // Storing the record makes loadIfEmpty and setUserVisibleHint treat the category as loaded
        // and skip further requests.
        this.record=response;
        if(response!=null&& response.getList()!=null&&response.getList().size()>0){
            binding.banner.setVisibility(View.VISIBLE);
        }else {
            binding.banner.setVisibility(View.GONE);
        }
        // The listener receives the position from the arguments together with the record,
        // including a null or empty one.
        if(this.listener!=null){
            this.listener.onGameItemSelected(this.position,this.record);
        }
        if(gridMode) {
            if(chessAdapter!=null&&response!=null) {
                // response.getList() is passed straight to the adapter; a null response leaves
                // the adapter as it is.
                chessAdapter.replaceItems(response.getList());
            }
        }else {
            if(gameAdapter!=null&&response!=null) {
                gameAdapter.replaceItems(response.getList());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewReady is inherited from the base fragment; before the view is ready the hint is
        // recorded but no load starts.
        if(!viewReady){
            return;
        }
        if (getUserVisibleHint()) {
            // Unlike loadIfEmpty, this is not limited by firstLoad, so each time the page becomes
            // visible without a list it tries again.
            if((record==null||record.getList()==null)&&canRequest) {
                if (presenter != null) {
                    if(!requesting){
                        requesting=true;
                        presenter.setAutoLogin(categoryCode, true);
                    }

                } else {
                    pendingLoad = true;
                }
            }
        }
    }


    private void setupRecycler() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // gridMode chooses a 2-column GameAdapter on white or a 4-column GameGridAdapter; only the
        // chosen adapter is created, the other stays null.
        if(gridMode){
            binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
            binding.recyclerView.setBackgroundColor(ContextCompat.getColor(requireActivity(), android.R.color.white));
            chessAdapter=new GameAdapter();
            chessAdapter.setListener(this);
            binding.recyclerView.setAdapter(chessAdapter);
        }else {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
            gameAdapter=new GameGridAdapter();
            gameAdapter.setClickListener(this);
            binding.recyclerView.setAdapter(gameAdapter);
        }

    }

    @Override
    public void submitOrder(String loginUrl,
                            String thirdUrl,
                            String id,
                            String name,
                            String code,
                            String typeCode,
                            String outJump) {
        // Skipped when the fragment is detached, since requireActivity would throw; otherwise the
        // URL, return URL and game details go to the launch prompt with the stored terminal.
        if (!isAdded()) {
            return;
        }
        WebNavigator.showLaunchPromptAlt(requireActivity(), terminal,loginUrl,thirdUrl,id,name,code,typeCode,outJump);

    }

}
