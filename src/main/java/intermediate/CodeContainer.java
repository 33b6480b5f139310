package intermediate;

import java.util.HashMap;

/**
 * Maps scope numbers to the code tree of each scope. An empty body is stored as null, so size
 * still counts its scope.
 */
public class CodeContainer extends HashMap
{
    /**
     * Return the code for the given scope number, null for an empty body.
     */
    public Statement getCode (int index)
    {
        return (Statement) get(new Integer(index));
    }

    public void addCode(Statement code, int index)
    {
        put(new Integer(index), code);
    }
}
