/*
 * Thin wrapper that forwards info, warn and error messages unchanged to the Log4j logger given at
 * construction.
 */
package DradeDex.mods.ToBuyAndSell;

import org.apache.logging.log4j.Logger;

public final class LogManager {

    private final Logger m_logger;

    public LogManager(final Logger logger) {
        m_logger = logger;
    }

    public final void info(final String info) {
        m_logger.info(info);
    }
    public final void warn(final String warn) {
        m_logger.warn(warn);
    }
    public final void error(final String error) {
        m_logger.error(error);
    }

}
