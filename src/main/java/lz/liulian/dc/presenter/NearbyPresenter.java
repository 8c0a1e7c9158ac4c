package lz.liulian.dc.presenter;

/**
 * Presenter of the nearby tab. The tab implements UserListContract.View and uses getNearbyList
 * and submitUserLocate, so it takes them from UserListPresenter as they are.
 */
public class NearbyPresenter extends UserListPresenter {
}
