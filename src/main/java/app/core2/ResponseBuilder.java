/*
 * Copies a response's headers for editing; build returns a new response with every other part
 * unchanged.
 */
package app.core2;

public final class ResponseBuilder {
  final HttpResponse response;
  public final Headers headers;

  public ResponseBuilder(HttpResponse response) {
    this.response = response;
    headers = new Headers(response.headers);
  }

  public HttpResponse build() {
    // The builder's own headers object is passed, not a copy, so edits made after build also show
    // in the built response.
    return new HttpResponse(response.request, response.code, response.message, headers, response.body);
  }
}
