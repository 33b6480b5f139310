package backend;

import intermediate.Temp;
import intermediate.frame.Frame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ein I386 Frame hat als Layout 
 *        getMinOffset() reservierte Einträge
 *        numberOfConsts Konstanten                 (offset: getMinOffset())
 *        restliche Felder, mit 0 initialisiert
 */ 
public class I386Frame extends Frame {

    private Temp fp = new Temp("fp");

    //das frame layout, after generating, this numbers must be saved.
    private int numberOfFields;
    private int numberOfConsts;

    //the automated fields
    private ArrayList fields;

    /** Creates an empty frame */
    public I386Frame() {
    }

    /** Constructor used by factory to initialize all Frames */
    public I386Frame(int numberOfFields, int numberOfConsts, List consts) {
        this.numberOfFields = numberOfFields;
        this.numberOfConsts = numberOfConsts;

        //allocate enough entries in the fields
        fields = new ArrayList(numberOfFields + this.getMinOffset());

        //initialize all fields zeroed!
        for(int i = 0; i < (numberOfFields + this.getMinOffset()); i++) {
            // The list has numberOfFields + getMinOffset() entries. Slots below getMinOffset() are
            // reserved and stay 0.
            fields.add(i, new Integer(0));
        }

        //store the constants after the reserved entries
        if (consts != null) {
            for(int i = 0; i < numberOfConsts; i++) {
                // consts must hold at least numberOfConsts entries, and numberOfConsts must not
                // exceed numberOfFields, or get or set throws IndexOutOfBoundsException. getField
                // later casts every entry to Integer.
                fields.set(i + this.getMinOffset(), consts.get(i));
            }
        }
    }

    public int wordSize() {
        // Words are 4 bytes on i386.
        return 4;
    }

    public Temp fp() {
        return fp;
    }

    public int getNumberOfFields() {
        return numberOfFields;
    }

    public int getNumberOfConsts() {
        return numberOfConsts;
    }

    public ArrayList getFields() {
        return fields;
    }

    public int getField(int i) {
        return ((Integer)fields.get(i)).intValue();
    }

    public void setField(int i, int value) {
        fields.set(i, new Integer(value));
    }

    /** Erzeuge einen Klon dieses Frames mit eigener Feldliste */
    public Frame createClone() {
        //create frame
        I386Frame iframe = new I386Frame(numberOfFields, numberOfConsts, null);
        //copy content
        ArrayList newList = new ArrayList();
        Iterator it = fields.iterator(); 
        while (it.hasNext()) {
            newList.add(it.next());
        }
        // The clone gets a new list with the same elements. Since Integer is immutable, setField
        // on the clone leaves this frame unchanged.
        iframe.fields = newList;
        return iframe;
    }

     public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
            for (int i = 0; i < this.getFields().size(); i++) {
                sb.append((i==0 ? "" : ",") + this.getFields().get(i));
            }
        sb.append("]");
        return sb.toString();
    }
}
