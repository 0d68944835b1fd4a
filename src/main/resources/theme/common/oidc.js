// Signs the console in by the authorization code flow with PKCE as its public client, and calls the APIs with its token.
function base64url(bytes) {
  return btoa(String.fromCharCode(...bytes)).replace(/\+/g, '-').replace(/\//g, '_').replace(/=+$/, '');
}
const oidc = {
  async init(config) {
    this.config = config;
    const params = new URLSearchParams(location.search);
    if (params.get('code')) {
      const body = new URLSearchParams({grant_type: 'authorization_code', client_id: config.clientId, code: params.get('code'),
        redirect_uri: config.redirectUri, code_verifier: sessionStorage.getItem('pkce')});
      const token = await (await fetch(config.tokenUrl, {method: 'POST', body})).json();
      sessionStorage.setItem('token', token.access_token);
      history.replaceState(null, '', config.redirectUri);
    }
    if (sessionStorage.getItem('token')) {
      return true;
    }
    const verifier = base64url(crypto.getRandomValues(new Uint8Array(32)));
    sessionStorage.setItem('pkce', verifier);
    const challenge = base64url(new Uint8Array(await crypto.subtle.digest('SHA-256', new TextEncoder().encode(verifier))));
    location.href = config.authUrl + '?' + new URLSearchParams({client_id: config.clientId, redirect_uri: config.redirectUri,
      response_type: 'code', scope: 'openid', code_challenge: challenge, code_challenge_method: 'S256'});
    return false;
  },
  async api(url, method, body) {
    const response = await fetch(url, {method: method || 'GET', body: body && JSON.stringify(body),
      headers: {Authorization: 'Bearer ' + sessionStorage.getItem('token'), 'Content-Type': 'application/json', Accept: 'application/json'}});
    if (response.status === 401) {
      sessionStorage.removeItem('token');
      location.reload();
    }
    return response.status === 200 ? response.json() : null;
  }
};
// An element with text and children, the text never read as HTML.
function el(tag, text, ...children) {
  const element = document.createElement(tag);
  element.textContent = text || '';
  children.forEach(child => element.appendChild(child));
  return element;
}
