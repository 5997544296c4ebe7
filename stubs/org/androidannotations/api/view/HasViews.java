// Source copy of AndroidAnnotations 3.2's org.androidannotations.api.view.HasViews with the generic
// findViewById of API 26+, so that activities and views (whose findViewById is generic on API 35)
// can implement it; compiled beside the androidannotations-api 3.2 jar and preferred over its class.
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {

	<T extends View> T findViewById(int id);

}
