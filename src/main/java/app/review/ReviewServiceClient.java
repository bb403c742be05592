package app.review;

/** The in-app review service's client, whose service callback (ReviewServiceCallback) holds it. */
public class ReviewServiceClient {
}
