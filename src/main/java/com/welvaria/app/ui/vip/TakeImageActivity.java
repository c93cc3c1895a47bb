/*
 * Extends the TakePhotoActivity base to receive photo results. takeSuccess runs the base handling
 * and then passes the result's images to showImg. takeFail and takeCancel only defer to the base
 * class.
 */
package com.welvaria.app.ui.vip;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.welvaria.common.thirdlib.takephoto.app.TakePhotoActivity;
import com.welvaria.common.thirdlib.takephoto.model.TImage;
import com.welvaria.common.thirdlib.takephoto.model.TResult;

import java.util.ArrayList;

public class TakeImageActivity extends TakePhotoActivity {



    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    public void onClick(View view) {


    }
    /**
     * 拍照或选取图片成功
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // Calling super first keeps the base class's own success handling before the images are
        // passed on.
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * 失败
     * @param result
     * @param msg
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 取消
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }


    private void showImg(ArrayList<TImage> images) {
    }

    @NonNull
    @Override
    protected int getLayoutResId() {



        return 0;
    }
}
