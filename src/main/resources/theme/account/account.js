// The account console: the user's profile, which can be edited, and sessions, which can be signed out.
(async () => {
  const config = JSON.parse(document.getElementById('config').textContent);
  if (!await oidc.init(config)) {
    return;
  }
  const main = document.querySelector('main');
  const profile = await oidc.api(config.accountUrl);
  const form = el('form', '', el('h2', 'Personal info ' + profile.username));
  ['email', 'firstName', 'lastName'].forEach(name => {
    const input = el('input');
    input.name = name;
    input.value = profile[name] || '';
    form.appendChild(el('label', name + ' ', input));
  });
  form.appendChild(el('button', 'Save'));
  form.onsubmit = async event => {
    event.preventDefault();
    ['email', 'firstName', 'lastName'].forEach(name => profile[name] = form.elements[name].value);
    await oidc.api(config.accountUrl, 'POST', profile);
  };
  const sessions = el('ul');
  (await oidc.api(config.accountUrl + '/sessions')).forEach(session => {
    const button = el('button', 'Sign out');
    button.onclick = () => oidc.api(config.accountUrl + '/sessions/' + session.id, 'DELETE').then(() => button.parentNode.remove());
    sessions.appendChild(el('li', session.ipAddress + ' ' + new Date(session.lastAccess * 1000).toLocaleString() + ' ', button));
  });
  main.append(form, el('h2', 'Sessions'), sessions);
})();
