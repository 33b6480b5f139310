/*
 * Models a two-way branch on a compare register toward two named labels. It supplies only a text
 * form here. The label objects are attached afterwards through the two setters.
 */
package backend.operators;

import backend.AsmStatement;

public class AsmBranch extends AsmStatement {

  private int trueLabelID;
  private int falseLabelID;
  private String trueLabelName;
  private String falseLabelName;
  private Register comp;
  private AsmLabel targetTrue;
  private AsmLabel targetFalse;

  public AsmBranch(int compReg, String trueLabel, String falseLabel) {
    comp = new Register(compReg);
    trueLabelName = trueLabel;
    falseLabelName = falseLabel;
    // An ID of 0 means no number has been given, so toString prints the label name in its place.
    trueLabelID = 0;
    falseLabelID = 0;
    targetTrue = null;
    targetFalse = null;
  }

  public String toString() {
    String retval1,retval2;
    if (trueLabelID==0) retval1=trueLabelName;
    else retval1=String.valueOf(trueLabelID);
    if (falseLabelID==0) retval2=falseLabelName;
    else retval2=String.valueOf(falseLabelID);
    // For example, names "a" and "b" with ECX give "BRANCH a/b (ECX?)".
    return "BRANCH "+retval1+"/"+retval2+" ("+comp.toString()+"?)";
  }

  public String getTrueLabelName(){
    return trueLabelName;
  }

  public String getFalseLabelName(){
    return falseLabelName;
  }

  public void setTrueLabel(AsmLabel label) { targetTrue = label; }

  public void setFalseLabel(AsmLabel label) { targetFalse = label; }
}
