// Stand-in for the platform's logger, with the one member the library calls.
package kd.bos.logging;

public interface Log {

    void info(String message, Throwable throwable);
}
