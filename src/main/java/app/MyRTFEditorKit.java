/*
 * Swaps the RTF kit's view factory for a new MyRTFViewFactory on every request.
 */
package app;

import javax.swing.text.ViewFactory;
import javax.swing.text.rtf.RTFEditorKit;

public class MyRTFEditorKit extends RTFEditorKit
{
   //func für Vererbung
   public ViewFactory getViewFactory()
   {
      return new MyRTFViewFactory();
   }
}
