/*
 * Shows a QR code for a training session and lets the user save it to the photo album. initData
 * reads the TrainBean from the arguments, serializes its id, title and a "trains" tag to JSON, and
 * encodes it to a bitmap off the main thread for display. qrBitmap and qrShown carry that result
 * to the save path, which writes a file on an IO thread and reports back in a snackbar.
 * onDestroyView cancels the encode and drops the bitmap.
 */
package com.evratix.thinksnsplus.modules.train.checkin_qr;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.gson.Gson;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.FileUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.train.TrainBean;
import com.evratix.thinksnsplus.data.beans.train.checkin.QRCodeDataBean;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrainCheckInCodeFragment extends TSFragment<TrainCheckInCodeContract.Presenter> implements TrainCheckInCodeContract.View {

    private TrainBean trainBean;
    private Subscription subscription;

    ImageView qrImageView;

    /**
     * Becomes true only in onNext, after qrBitmap is assigned; the save button checks it.
     */
    private boolean qrShown = false;
    private Bitmap qrBitmap;

    public TrainCheckInCodeFragment() {
    }

    public TrainCheckInCodeFragment(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public void initData() {
        // With no arguments or no TrainBean under the key, nothing is encoded, so a later save tap
        // shows the not-shown message.
        if (getArguments() != null) {
            trainBean = (TrainBean) getArguments().getParcelable(TrainBean.class.getSimpleName());
        }
        if (trainBean != null) {
            loadQrCode();
        }
    }

    private void loadQrCode() {
        QRCodeDataBean qrCodeDataBean = new QRCodeDataBean(trainBean.getId(), trainBean.getTitle(), "trains");
        // Encoding runs on a new thread via subscribeOn, and the result arrives on the main thread
        // so the image view can be set; the subscription is kept so onDestroyView can cancel it.
        subscription = Observable.just(new Gson().toJson(qrCodeDataBean))
                .subscribeOn(Schedulers.newThread())
                .map(this::encodeQrBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        qrBitmap = bitmap;
                        qrImageView.setImageBitmap(bitmap);
                        qrShown = true;
                    }
                });
    }

    private Bitmap encodeQrBitmap(String content) {
        // The side is 400 dp in pixels, so at a density of 3 the bitmap is about 1200 pixels
        // square.
        return QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(getContext(), 400));
    }

    @Override
    public void initView(View rootView) {
        qrImageView = rootView.findViewById(R.id.iv_qr);
    }

    @OnClick({R.id.tv_save_qr, com.zycx.video.R.id.tv_toolbar_left})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save_qr) {
            if (qrShown) {
                saveQrCode();
            } else {
                showSnackErrorMessage(getString(R.string.qr_code_not_show));
            }
        } else if (id == com.zycx.video.R.id.tv_toolbar_left) {
            setLeftClick();
        }
    }

    public void saveQrCode() {
        // The empty string only triggers the chain: doOnSubscribe shows the loading message, the
        // file work runs on the IO scheduler, and the result is shown on the main thread.
        Observable.just("")
                .doOnSubscribe(this::showSavingMessage)
                .observeOn(Schedulers.io())
                .map(this::saveQrToAlbum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((success) -> showSaveResult(success), Throwable::printStackTrace);
    }

    private void showSavingMessage() {
        if (getActivity() != null) {
            showSnackLoadingMessage(getString(R.string.save_pic_ing));
        }
    }

    private Boolean saveQrToAlbum(String fileName) {
        Boolean success = null;
        try {
            // The incoming string is replaced by a name built from the current milliseconds, so
            // each save gets a new file.
            fileName = "train_checkin" + System.currentTimeMillis() + ".jpg";
            File file = new File(FileUtils.saveBitmapToFile(getContext(), qrBitmap, fileName));
            success = FileUtils.saveFileToPhotoAlbum(getContext(), file, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    private void showSaveResult(Boolean success) {
        // No message is shown once the fragment is detached from its activity.
        if (getActivity() != null) {
            // a failed save yields null
            if (Boolean.TRUE.equals(success)) {
                showSnackSuccessMessage(getString(R.string.save_success));
            } else {
                showSnackErrorMessage(getString(R.string.save_failure1));
            }
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_train_checkin_code;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.my_qr_code_title);
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean usePermisson() {
        return true;
    }


    @Override
    public void onDestroyView() {
        // Unsubscribing stops a pending encode from reaching onNext after the view is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        qrBitmap = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
