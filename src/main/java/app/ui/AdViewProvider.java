/*
 * Supplies the view group for ads and the list of overlay infos.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.List;

public interface AdViewProvider {
    
  ViewGroup getAdViewGroup();
  
  List getAdOverlayInfos();
  
}
