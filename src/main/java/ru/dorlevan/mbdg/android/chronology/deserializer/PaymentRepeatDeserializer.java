/*
 * Specialises the common result-or-error deserializer for payment repeat replies, reading data as
 * PaymentRepeatRequest and returning a PaymentRepeatResponse that carries the data and any error.
 */
package ru.dorlevan.mbdg.android.chronology.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

import yp.PaymentRepeatRequest;
import yp.PaymentRepeatResponse;

public final class PaymentRepeatDeserializer extends ResultErrorDtoDeserializer<PaymentRepeatRequest, PaymentRepeatResponse> {
    @Override
    public Type getDataType() {
        // TypeToken returns the plain class as the Type because it has no type parameters.
        return TypeToken.get(PaymentRepeatRequest.class).getType();
    }

    @Override
    public PaymentRepeatResponse buildResult(PaymentRepeatRequest data, ErrorResultDto error) {
        // A new response object holds both arguments without any changes.
        return new PaymentRepeatResponse(data, error);
    }
}
