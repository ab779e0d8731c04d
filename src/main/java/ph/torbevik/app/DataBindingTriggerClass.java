package ph.torbevik.app;

/**
 * This class is a trigger for apps data-binding
 */

public class DataBindingTriggerClass {
}
