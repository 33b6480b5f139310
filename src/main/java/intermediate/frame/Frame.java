package intermediate.frame;

import intermediate.Temp;

import java.util.ArrayList;

public abstract class Frame 
{ 
    /**
     * Slot indices of the three entries every frame begins with. getMinOffset returns 3 because of
     * them.
     */
    public static final int STATIC_LINK = 0;
    public static final int DYNAMIC_LINK = 1;
    public static final int RETURN_ADDRESS = 2;
    
    /**
     * Returns the register for the frame pointer
     */
    public abstract Temp fp();

    /**
     * Returns the word size of this frame. This value is needed to calculate the
     * correct offset into the structure
     * 
     * @return word size in bytes
     */
    public abstract int wordSize();

    /**
     * @return Returns the number of fields in this frame
     */
    public abstract int getNumberOfFields();

    /**
     * Returns the number of constants which are stored in this frame
     * @return Returns the number of constants in this frame
     */
    public abstract int getNumberOfConsts();
    
    /**
     * Returns a list of fields for this frame
     * 
     * @return List which holds FieldContainer objects. If no field objects are
     *         stored into the frame, an empty List is returned
     */
    public abstract ArrayList getFields();

    /**
     * Returns the offset for a static link
     * @param index
     * @return field of given index
     */
    public abstract int getField(int index);
    
    /**
     * Sets a static link
     * @param index
     * @param value
     */
    public abstract void setField(int index, int value);
    
    /**
     * Creates a clone of the frame
     */
    public abstract Frame createClone();
    
    /**
     * Returns the minimum offset to the fields or locals.
     * This minimum offset is the number of static objects
     * regarded on creation of the frame (static link,
     * dynamic link, return address).
     */
    public int getMinOffset()
    {
        // Counts the static link, dynamic link and return address, so fields and locals start at
        // slot 3. This must stay in step with the three constants above.
        return 3;
    }
    
}
