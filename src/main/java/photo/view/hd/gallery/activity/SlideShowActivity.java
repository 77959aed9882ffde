/*
 * Builds its whole UI in code: a SlideShowView fed by a new SlideShowDataSource becomes the
 * content view, with no layout resource.
 */
package photo.view.hd.gallery.activity;

import android.app.Activity;
import android.os.Bundle;

import photo.view.hd.gallery.data.source.SlideShowDataSource;
import photo.view.hd.gallery.view.SlideShowView;

/**
 * SlideShowActivity holds a SlideShowView.
 */
public class SlideShowActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SlideShowView slideShowView = new SlideShowView(this);
		slideShowView.setDataSource(new SlideShowDataSource());
		setContentView(slideShowView);
	}
}
