package app.log;

/**
 * Each log call carries one flag, one text and one extra object.
 */
public interface Logger2 {

    void log(boolean renamed, String input1, Object input2);

}
