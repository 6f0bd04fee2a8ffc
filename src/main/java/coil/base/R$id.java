package coil.base;

/**
 * Holds one view id as a mutable static field.
 */
public final class R$id {
	public static int coil_request_manager;

	static {
		// Assigned once when the class loads.
		coil_request_manager = 0x7f0a0230;
	}

	private R$id()
	{
		// This constructor is private to prevent any instance creation
	}
}
