/*
 * Turns Retrofit responses into domain models or error entities. The static helper unwraps a body
 * and reports an RS_GOOD or RS_FAIL analytics event through an optional navigation host. The
 * instance method picks an error source from whether a body and a parsed error are present, using
 * its two mappers.
 */
package app.payment;

import spay.sdk.data.dto.response.DataDtoInterface;
import spay.sdk.data.dto.response.SPayErrorDto;
import spay.sdk.domain.model.response.ErrorEntity;

public abstract class ResponseHandler2 {
    public final HttpErrorMapper errorMapper;
    public final SPayErrorMapper logger;

    public ResponseHandler2(HttpErrorMapper httpErrorMapper, SPayErrorMapper sPayErrorMapper) {
        this.errorMapper = httpErrorMapper;
        this.logger = sPayErrorMapper;
    }

    /**
     * The first label is sent with RS_GOOD on success, and the second label is sent with RS_FAIL;
     * a null navigation host skips both events but keeps the return and throw behavior.
     */
    public static Object handleResult(retrofit2.Response apiResponse, NavigationHost navigationHost, LabeledValue labeledValue, LabeledValue labeledValue2, ScreenType screenType) {
        try {
            DataDtoInterface data = (DataDtoInterface) apiResponse.body();
            if (data != null) {
                Object model = data.toModel();
                if (model != null) {
                    if (navigationHost != null) {
                        navigationHost.handle(new AnalyticsEvent(labeledValue, screenType, ResponseStatus.RS_GOOD, null, null, null, null, 120));
                        return model;
                    }
                    return model;
                }
            }
            // No model: fail with the last path segment of the request URL.
            okhttp3.Response response = apiResponse.raw();
            // For path segments [v1, orders], the size is 2, so index 1 gives orders as the
            // exception message.
            throw new EmptyResponseException((String) response.request().url().pathSegments().get(response.request().url().pathSegmentsSize() - 1));
        } catch (MissingFieldException e) {
            if (navigationHost != null) {
                navigationHost.handle(new AnalyticsEvent(labeledValue2, screenType, ResponseStatus.RS_FAIL, null, null, null, e.responseBody, 56));
            }
            throw e;
        }
    }

    /**
     * A response with neither body nor parsed error becomes an HTTP error built from the response.
     * Only a parsed error with no body goes through SPayErrorMapper. Any case with a body gives
     * Unknown.
     */
    public final ErrorEntity toErrorEntity(retrofit2.Response apiResponse, SPayErrorDto sPayErrorDto) {
        if (apiResponse.body() == null && sPayErrorDto == null) {
            HttpErrorMapper httpErrorMapper = this.errorMapper;
            retrofit2.HttpException httpException = new retrofit2.HttpException(apiResponse);
            httpErrorMapper.getClass();
            return HttpErrorMapper.toErrorEntity(httpException);
        }
        if (apiResponse.body() != null && sPayErrorDto != null) {
            return ErrorEntity.Unknown.INSTANCE;
        }
        if (apiResponse.body() == null && sPayErrorDto != null) {
            this.logger.getClass();
            return SPayErrorMapper.toErrorEntity(sPayErrorDto);
        }
        if (apiResponse.body() != null && sPayErrorDto == null) {
            return ErrorEntity.Unknown.INSTANCE;
        }
        return ErrorEntity.Unknown.INSTANCE;
    }
}
