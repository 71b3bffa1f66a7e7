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

    void dismissSnackBar();

    void hideLoading();
}
