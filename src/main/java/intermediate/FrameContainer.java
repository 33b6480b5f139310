/*
 * Stores Frame objects in a raw HashMap keyed by boxed int index, so adding a frame at an index
 * already present replaces the earlier frame. toString dumps every entry under a rule line and a
 * "Frame n:" header.
 */
package intermediate;

import intermediate.frame.Frame;

import java.util.HashMap;
import java.util.Iterator;

public class FrameContainer extends HashMap
{
    /**
     * Return the Frame for the given index.
     * If it does not exist, a null object is
     * returned
     */
    public Frame getFrame (int index)
    {
        return (Frame) get(new Integer(index));
    }

    public void addFrame(Frame frm, int index)
    {
        put(new Integer(index), frm);
    }

    public String toString ()
    {
        StringBuffer sb = new StringBuffer();

        // Entries come out in HashMap iteration order, which need not be ascending index order.
        // Every stored value must be non-null, since toString is called on it.
        Iterator it = keySet().iterator();
        while (it.hasNext())
        {
            Integer key = (Integer) it.next();
            sb.append("====================================\n");
            sb.append("Frame " + key.toString() + ":\n");
            Frame iframe = (Frame) this.get(key);
            sb.append(iframe.toString());
            sb.append("\n\n");
        }
        return sb.toString();
    }
}
