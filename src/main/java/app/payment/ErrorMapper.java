/*
 * Contract for turning an arbitrary error object into an ErrorEntity.
 */
package app.payment;

import spay.sdk.domain.model.response.ErrorEntity;

public interface ErrorMapper {
    ErrorEntity map(Object error);
}
