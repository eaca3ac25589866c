/*
 * Read access to a title, a subtitle and an insertion-ordered extras map, plus clear.
 */
package app.data.contract;

import java.util.LinkedHashMap;

public interface ReportParams {

  LinkedHashMap getExtras();
  void clear();
  String getSubtitle();
  String getTitle();

}
