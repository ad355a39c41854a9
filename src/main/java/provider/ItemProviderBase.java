package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * An item provider whose convert takes the item as Object, so one class can serve any adapter's
 * item type; subclasses cast the item themselves.
 */
@SuppressWarnings("rawtypes")
public abstract class ItemProviderBase extends BaseItemProvider {
}
