package app.factory

import processorimpl.ProcessorImpl
import processor.Processor

/**
 * Factory for creating Processor instances
 */
class ProcessorFactory {
    /**
     * Creates a new ProcessorImpl instance
     * @return A new Processor implementation
     */
    fun createProcessor(): Processor {
        // Every call returns a fresh instance. Nothing is cached or shared.
        return ProcessorImpl()
    }
}
