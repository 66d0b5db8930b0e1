/*
 * Shows one platform's games, handed in through the fragment arguments, as a grid and opens the
 * game the user taps. onCreate reads the game list, the platform, a loaded flag and a layout code
 * from the arguments, and initView builds the grid, fills it and creates a PlatformPresenterImpl.
 * A tap checks for a login token, then asks the presenter either for the balance (while loaded is
 * false) or for the game URL. setBalance and openGameUrl are the view callbacks that set loaded
 * and show the launch prompt.
 */
package app.game.ui;

import app.helper.WebNavigator;

import app.adapter.GameGridAdapter;
import app.adapter.GameAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.game.GameGroup;
import com.alpha.origin.entity.game.GameInfo;

import app.commonbinding.FragmentChessListBinding;

import app.util.Navigator;

import app.base.PrefKeys;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickListener;

public class ChessListFragment extends BaseBindingFragment<FragmentChessListBinding> implements GameListView, ItemClickListener{
    private GameGridAdapter gameAdapter;

    private GameAdapter chessAdapter;

    private String platformId;

    /**
     * Starts empty and is replaced in onCreate by the "data" argument when arguments are present.
     */
    private ArrayList<GameInfo> items=new ArrayList<>();
    private com.alpha.origin.entity.chess.ChessPlatform chessData;

    private PlatformPresenter presenter;

    /**
     * Gates taps: it comes from the "value" argument and is otherwise set only by setBalance.
     */
    private boolean loaded;

    private String type="";
    /**
     * Holds the terminal of the last tapped game so openGameUrl can pass it on; it stays "0" until
     * a tap reaches the launch branch.
     */
    private String terminal="0";


    @Override
    public FragmentChessListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentChessListBinding.inflate(inflater, container, false);
    }
    @Override
    public void showGames() {

    }

    @Override
    public void setBalance(double balance) {
        // Only the callback itself matters: any balance, zero included, marks the account as
        // loaded.
        loaded=true;
    }

    @Override
    public void setGames(List<GameGroup> list) {

    }

    @Override
    public void stopRefresh(){

    }

    @Override
    public void onItemClick(int position) {
        // Without a login token the tap opens the login screen for a result with request code 2
        // instead of launching anything.
        if (!TextUtils.isEmpty(PrefKeys.loginToken.get(requireContext()))) {
            if(loaded){

                if("video".equals(type)){
                    // The count check skips a click whose position no longer exists in the
                    // adapter.
                    if (chessAdapter!=null&&chessAdapter.getItemCount()>position){
                        // Stored before the request because openGameUrl runs later and reads this
                        // field rather than receiving the terminal.
                        terminal=chessAdapter.getItem(position).getGameTerminal();
                        presenter.loadGameUrl(chessAdapter.getItem(position).getPlatformId(),chessAdapter.getItem(position).getGameId(),chessAdapter.getItem(position).getTypeCode());
                    }
                }else {
                    if (gameAdapter!=null&&gameAdapter.getItemCount()>position){
                        terminal=gameAdapter.getItem(position).getGameTerminal();
                        presenter.loadGameUrl(gameAdapter.getItem(position).getPlatformId(),gameAdapter.getItem(position).getGameId(),gameAdapter.getItem(position).getTypeCode());
                    }
                }
            }
            else {
                // While not loaded, a tap only requests the balance and does not launch the game,
                // so the user has to tap again afterwards.
                presenter.loadBalance(platformId);
            }

        } else {
            Navigator.toLoginForResult(requireContext(), 2);
        }
    }

    @Override
    public void initView() {
        // Must run first because the adapters are created in setupRecycler; until then both are
        // null and replaceItems would be skipped.
        setupRecycler();
        if("video".equals(type)){
            if(chessAdapter!=null){
                chessAdapter.replaceItems(items);
            }
        }else {
            if(gameAdapter!=null){
                gameAdapter.replaceItems(items);
            }
        }
        presenter = new PlatformPresenterImpl(requireContext(), this);
        // Without the "dataChess" argument platformId stays null, and that null is what
        // loadBalance then receives.
        if(chessData!=null){
            platformId=chessData.getPlatformId();
        }

    }
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            items= getArguments().getParcelableArrayList("data");
            this.chessData=getArguments().getParcelable("dataChess");
            this.loaded =getArguments().getBoolean("value");
            this.type=getArguments().getString("code");
        }
    }
    private void setupRecycler() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Example: code "video" gives a 2-column grid with a GameAdapter on a white background;
        // any other code, including null when the argument is absent, gives a 4-column
        // GameGridAdapter.
        if("video".equals(type)){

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
    public void openGameUrl(String id,String name,String gameId,String code) {
        // Returns when the fragment is no longer attached, because requireActivity would throw.
        if (!isAdded()) {
            return;
        }
        // The platform id, name and code come from chessData, not from the callback's arguments.
        WebNavigator.showLaunchPrompt(requireActivity(),terminal, id,name,chessData.getPlatformId(),chessData.getPlatformName(),chessData.getPlatformCode(),type,code);

    }

}
