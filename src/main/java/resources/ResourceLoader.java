package resources;

import android.view.View;

/**
 * Click listener that opens a page or resource.
 */
public interface ResourceLoader extends View.OnClickListener {
}
