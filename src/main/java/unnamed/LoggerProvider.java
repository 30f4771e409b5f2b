package unnamed;

/**
 * Makes the {@link Logger3} loggers of the HTML parser: a named one, and the parser's default.
 */
public interface LoggerProvider {

    Logger3 createLogger(String name);

    Logger3 getLogger();
}
