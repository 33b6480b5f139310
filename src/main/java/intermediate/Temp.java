package intermediate;

public class Temp
{
    private static int countup = 0;

    String name;

    /**
     * Runs before either constructor body, so each Temp takes the current count, which is then
     * incremented.
     */
    int number = countup;

    public Temp ()
    {
        // give the variable a unique name
        this.name = "" + number;
        countup++;
    }

    public Temp (String name)
    {
        // give the variable a name
        this.name = name;
        countup++;
    }

    public String toString ()
    {
        return "Temp " + name;
    }

    public int getNumber ()
    {
        return number;
    }
}
