package intermediate;

public class Label
{
    private static int countup = 0;

    private String name;

    public Label ()
    {
        // give the label a unique name
        this.name = "L" + countup;
        countup++;
    }

    public Label (String name)
    {
        this.name = name;
    }

    /**
     * The name is the label: LABEL, JUMP, CJUMP and the assembler compare labels by it.
     */
    public String toString ()
    {
        return name;
    }
}
