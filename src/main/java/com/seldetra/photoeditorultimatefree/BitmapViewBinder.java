/*
 * SimpleAdapter binder that puts a Bitmap value straight into an ImageView and returns true; for
 * any other view or value it returns false, which leaves SimpleAdapter to bind that cell its
 * default way.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

final class BitmapViewBinder implements SimpleAdapter.ViewBinder {
    BitmapViewBinder(EffectDialogs browser) {
        this.browser = browser;
    }

    private EffectDialogs browser;

    @Override
    public final boolean setViewValue(View view, Object data, String textRepresentation)
    {
        boolean result = true;
        if (!(view instanceof ImageView & data instanceof Bitmap)){
            result = false;
        }else{
            ((ImageView) view).setImageBitmap((Bitmap) data);
        }
        return result;
    }
}
