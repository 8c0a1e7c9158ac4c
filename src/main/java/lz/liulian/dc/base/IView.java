package lz.liulian.dc.base;

/**
 * What every screen offers its presenter: the loading indicator and the coin-lack prompt.
 */
public interface IView {

    void showLoading();

    void hideLoading();

    void showCoinLackDialog();
}
