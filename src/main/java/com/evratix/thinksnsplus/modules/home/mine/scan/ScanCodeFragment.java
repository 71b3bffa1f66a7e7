/*
 * Fragment that opens the camera once its SurfaceView surface exists and tries to decode every
 * preview frame with ZXing's MultiFormatReader. A decoded text is parsed into QRCodeDataBean with
 * Gson. A valid code is sent to the presenter and sets handling, which makes later frames be
 * ignored until the popup's first button clears it. The camera is released when the surface is
 * destroyed.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.train.checkin.QRCodeDataBean;
import com.evratix.thinksnsplus.widget.popwindow.TrainCheckInResultPop;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.lxj.xpopup.XPopup;

/**
 * Camera preview that reads QR codes; a training check-in code ({"id","title","type":"trains"})
 * checks the user in, and the result pops up (retry scans again, OK closes).
 */
public class ScanCodeFragment extends TSFragment<ScanCodeContract.Presenter>
        implements ScanCodeContract.View, SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TYPE_TRAINS = "trains";

    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * True from the moment a valid code goes to the presenter until the popup's first button is
     * pressed; while it is true, frames are dropped so one code is not submitted again and again.
     */
    private boolean handling;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_scan_code;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.scan_code);
    }

    @Override
    public void initView(View rootView) {
        ((SurfaceView) rootView.findViewById(R.id.sv_scan)).getHolder().addCallback(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Handles the text of a scanned code.
     */
    public void onScanResult(String text) {
        QRCodeDataBean data = null;
        try {
            // Malformed JSON is swallowed and leaves data null, so it ends in the same
            // unknown-code message as a code of another type.
            data = new Gson().fromJson(text, QRCodeDataBean.class);
        } catch (JsonParseException ignored) {
        }
        // For example, a code with type "trains" and id 0 is still rejected, because the id must
        // be positive.
        if (data == null || !TYPE_TRAINS.equals(data.getType()) || data.getId() <= 0) {
            showSnackErrorMessage(getString(R.string.scan_code_unknown));
            return;
        }
        handling = true;
        mPresenter.operateTrianSign(data);
    }

    @Override
    public void trianSignResult(boolean isSuccess, QRCodeDataBean qrCodeData, String message) {
        // A one-element array lets the first button's lambda reach the popup being built, which a
        // not-yet-assigned local could not.
        TrainCheckInResultPop[] pop = new TrainCheckInResultPop[1];
        pop[0] = new TrainCheckInResultPop(mActivity, isSuccess, qrCodeData, message,
                v -> {
                    pop[0].dismiss();
                    handling = false;
                },
                v -> mActivity.finish());
        new XPopup.Builder(mActivity).asCustom(pop[0]).show();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (handling) {
            return;
        }
        // Each frame is read as a luminance plane of the full preview size, with no crop and no
        // mirroring.
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            onScanResult(reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText());
        } catch (ReaderException ignored) {
            // no code in this frame
        } finally {
            // Resetting in finally clears the reader's state whether the frame decoded, found
            // nothing or threw, so the next frame starts fresh.
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // If open succeeded before a later step failed, camera stays set and surfaceDestroyed
            // still releases it.
            showSnackErrorMessage(getString(R.string.camera_permission_tip));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared first so that no frame is delivered while the camera is
            // stopping or after it is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
