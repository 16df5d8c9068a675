/*
 * Receives the adapter position of a row whose delete control was tapped.
 */
package com.tb.cx.mainmine.information.inforadapter;

public interface InforDeleteCallBack {
      void delete(int pos );
}
