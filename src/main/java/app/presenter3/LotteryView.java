package app.presenter3;

import com.alpha.origin.entity.homepage.Essay;

import java.util.List;

/**
 * Both methods receive an empty list when there is no data or the request fails.
 */
public interface LotteryView {

    void showNotices(List<Essay> t);

    void showFaqs(List<Essay> t);

}
