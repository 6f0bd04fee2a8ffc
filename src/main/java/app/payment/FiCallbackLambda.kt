/*
 * Callback with no arguments that initializes sensors for the given logger fragment.
 */
package app.payment

class FiCallbackLambda(val fragment: LoggerBottomSheetFragment): () -> Unit{

     override fun invoke() {
            LoggerBottomSheetFragment.initSensors(fragment)
        }


    }
