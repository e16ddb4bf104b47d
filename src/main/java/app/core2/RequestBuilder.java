/*
 * Copies a request's headers for editing; build makes a new request with the same URL, method and
 * body and another copy of the edited headers, so edits made after build leave that request
 * unchanged.
 */
package app.core2;

public final class RequestBuilder {
  final HttpRequest request;
  public final Headers headers;

  public RequestBuilder(HttpRequest request) {
    this.request = request;
    headers = new Headers(request.headers);
  }

  public HttpRequest build() {
    return new HttpRequest(request.url, request.method, new Headers(headers), request.body);
  }
}
