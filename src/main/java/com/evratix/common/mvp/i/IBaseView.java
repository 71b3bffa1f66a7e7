package com.evratix.common.mvp.i;

/**
 * What every screen offers its presenter: the presenter registers itself, then reports through messages.
 */
public interface IBaseView<P> {
    void setPresenter(P presenter);

    void showSnackSuccessMessage(String message);

    void showSnackErrorMessage(String message);

    void showSnackWarningMessage(String message);

    void showSnackLoadingMessage(String message);

    void showMessage(String message);

    void showGoldNotEnouphPop(String goldName, String coinsActivity, String rechargeActivity);

    /**
     * Tells a tourist to sign in first, offering the login screen.
     */
    void showLoginPop();

    void dismissSnackBar();

    void hideLoading();
}
