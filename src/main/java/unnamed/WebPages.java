/*
 * Holds the two web pages that a phone browser loads from the TV. Each page is a whole HTML
 * document with inline CSS and script, kept in a Java text block. The manager page polls
 * /api/overview every 3 seconds and /api/vpn every 5 seconds, posts form and button actions to the
 * /api/ endpoints, polls again after each one, and links to the matching page at /match. The
 * matching page polls /api/workspace every 2 seconds, sending the last version it saw as since,
 * loads channel rows in pages by cursor, and on later changes refetches only the rows near the
 * viewport. Both pages skip a poll while the tab is hidden and poll again on visibilitychange.
 */
package unnamed;

/**
 * Has only static constants and is abstract, so it can't be instantiated directly. Inside the text
 * blocks, each backslash the script needs is written as two backslashes in the source and reaches
 * the browser as one, both in regexes and in quotes inside JS strings; a single backslash added
 * while editing is read as a Java escape instead. In both scripts, api() turns a body that isn't
 * JSON into an empty object and copies the HTTP status onto the result, while a 429 reply throws,
 * so callers fall into their catch branch.
 */
public abstract class WebPages {

    /**
     * The manager page: IPTV providers, TV guides, sending a Jellyfin or Emby server to the TV, and the built-in VPN.
     * It polls the TV's /api/... endpoints without caching and shows everything from the network through textContent.
     */
    public static final String managerPage = """
            <!doctype html>
            <html lang="en">
            <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1, viewport-fit=cover">
            <meta name="color-scheme" content="dark light">
            <meta name="referrer" content="same-origin">
            <title>Verso on your TV</title>
            <style>
              :root { --bg:#000; --card:#141416; --line:#2c2c2e; --text:#f5f5f7; --dim:#98989d; --accent:#fff; --onaccent:#000; --bad:#ff453a; --good:#30d158; }
              @media (prefers-color-scheme: light) { :root { --bg:#f2f2f7; --card:#fff; --line:#d1d1d6; --text:#1c1c1e; --dim:#6c6c70; --accent:#000; --onaccent:#fff; --good:#248a3d; } }
              * { box-sizing: border-box; }
              body { margin:0; background:var(--bg); color:var(--text); font: 17px/1.4 -apple-system, BlinkMacSystemFont, "Inter", "Segoe UI", Roboto, sans-serif; }
              main { max-width: 560px; margin: 0 auto; padding: 24px 16px 64px; }
              .brand { display:flex; align-items:center; gap:10px; font-weight:600; font-size:20px; margin-bottom: 20px; }
              .mark { width:22px; height:22px; border-radius:6px; background:var(--accent); }
              h1 { font-size: 26px; line-height:1.15; letter-spacing:-0.02em; margin: 0 0 6px; }
              h2 { font-size: 20px; letter-spacing:-0.01em; margin: 28px 0 10px; display:flex; align-items:center; justify-content:space-between; gap:12px; }
              h3 { font-size: 17px; margin: 0 0 12px; }
              p.lead, .dim { color: var(--dim); }
              p.lead { margin: 0 0 8px; }
              .status { border-radius: 12px; padding: 12px 14px; margin: 0 0 14px; background: var(--card); border:1px solid var(--line); }
              .status.bad { border-color: var(--bad); color: var(--bad); }
              .status:empty { display:none; }
              .field { display:block; margin-bottom: 14px; }
              .field span { display:block; font-size: 13px; color: var(--dim); margin-bottom: 6px; }
              input { width:100%; font: inherit; color: var(--text); background: var(--bg); border:1px solid var(--line); border-radius: 12px; padding: 12px 14px; }
              input:focus { outline: none; border-color: var(--accent); }
              textarea, select { width:100%; font: 14px/1.5 ui-monospace, Menlo, monospace; color: var(--text); background: var(--bg); border:1px solid var(--line); border-radius: 12px; padding: 12px 14px; }
              select { font: inherit; }
              textarea:focus, select:focus { outline: none; border-color: var(--accent); }
              ol.steps { margin: 0 0 14px; padding-left: 22px; color: var(--dim); }
              button { font: inherit; color: var(--text); background: transparent; border:1px solid var(--line); border-radius: 999px; padding: 8px 14px; cursor: pointer; }
              button:focus-visible { outline: 2px solid var(--accent); outline-offset: 2px; }
              button.primary { font-weight:600; border:0; background: var(--accent); color: var(--onaccent); }
              button.wide { width:100%; padding: 14px; }
              button.danger { color: var(--bad); }
              button[disabled] { opacity: .5; }
              fieldset { border:0; padding:0; margin:0 0 16px; display:flex; gap:8px; }
              fieldset label { flex:1; text-align:center; padding:10px; border-radius:999px; border:1px solid var(--line); color: var(--dim); font-weight:500; }
              fieldset input { position:absolute; opacity:0; pointer-events:none; width:auto; }
              fieldset input:checked + label { background: var(--accent); color: var(--onaccent); border-color: var(--accent); }
              fieldset input:focus-visible + label { outline: 2px solid var(--accent); outline-offset: 2px; }
              form.m3u .xtream-only { display:none; }
              form:not(.m3u) .m3u-only { display:none; }
              .card { background: var(--card); border:1px solid var(--line); border-radius: 16px; padding: 14px; margin-bottom: 12px; }
              .card .title { font-weight:600; overflow:hidden; text-overflow:ellipsis; white-space:nowrap; }
              .card .meta { font-size: 14px; color: var(--dim); margin-top: 2px; }
              .card .meta.bad { color: var(--bad); }
              .card .meta.good { color: var(--good); }
              dl.facts { display:grid; grid-template-columns: max-content 1fr; gap: 4px 14px; margin: 12px 0 0; font-size: 15px; }
              dl.facts dt { color: var(--dim); }
              dl.facts dd { margin: 0; min-width: 0; overflow-wrap: anywhere; }
              dl.facts dd.bad { color: var(--bad); }
              dl.facts dd.good { color: var(--good); }
              .actions { display:flex; flex-wrap:wrap; gap:8px; margin-top: 12px; }
              .actions a { font-size: 17px; color: var(--onaccent); background: var(--accent); border-radius: 999px; padding: 8px 14px; text-decoration:none; font-weight:600; }
              .bar { height: 4px; border-radius: 2px; background: var(--line); margin-top: 10px; overflow:hidden; }
              .bar i { display:block; height:100%; background: var(--accent); width: 0; transition: width .3s; }
              .task { display:flex; align-items:center; gap:10px; flex-wrap:wrap; }
              .task b.good { color: var(--good); }
              .task b.bad { color: var(--bad); }
              .empty { color: var(--dim); padding: 4px 2px 12px; }
              small.foot { display:block; color: var(--dim); margin-top: 28px; font-size: 13px; }
              [hidden] { display:none !important; }
            </style>
            </head>
            <body>
            <main>
              <div class="brand"><div class="mark"></div>Verso</div>
              <section id="app">
                <h1>Providers and guides</h1>
                <p class="lead">Everything on your TV, managed from here. Changes happen on the TV straight away.</p>
                <p class="status bad" id="app-status" role="alert"></p>

                <h2>IPTV providers <button type="button" id="add-provider-open">Add</button></h2>
                <div class="card" id="provider-task" hidden></div>
                <form class="card" id="provider-form" autocomplete="off" novalidate hidden>
                  <h3 id="provider-form-title">Add a provider</h3>
                  <fieldset id="provider-type">
                    <input type="radio" id="t-xtream" name="type" value="xtream" checked><label for="t-xtream">Xtream Codes</label>
                    <input type="radio" id="t-m3u" name="type" value="m3u"><label for="t-m3u">M3U playlist</label>
                  </fieldset>
                  <label class="field"><span>Name (optional)</span><input name="name" placeholder="My provider" autocapitalize="words"></label>
                  <label class="field"><span class="xtream-only">Server address</span><span class="m3u-only">Playlist address (M3U or M3U8)</span><input name="server" type="url" inputmode="url" autocapitalize="none" spellcheck="false"></label>
                  <label class="field xtream-only"><span>Username</span><input name="username" autocapitalize="none" spellcheck="false"></label>
                  <label class="field xtream-only"><span>Password</span><input name="password" type="password" autocomplete="new-password"></label>
                  <p class="status bad" id="provider-form-status" role="alert"></p>
                  <div class="actions"><button class="primary" type="submit" id="provider-submit">Add provider</button><button type="button" id="provider-cancel">Cancel</button></div>
                </form>
                <div id="providers"></div>

                <h2>TV guides <button type="button" id="add-guide-open">Add</button></h2>
                <div class="card" id="guide-task" hidden></div>
                <form class="card" id="guide-form" autocomplete="off" novalidate hidden>
                  <h3>Add a guide</h3>
                  <label class="field"><span>Guide address (XMLTV, .xml or .xml.gz)</span><input name="url" type="url" inputmode="url" placeholder="https://example.com/guide.xml" autocapitalize="none" spellcheck="false" required></label>
                  <label class="field"><span>Name (optional)</span><input name="name" placeholder="My guide" autocapitalize="words"></label>
                  <p class="status bad" id="guide-form-status" role="alert"></p>
                  <div class="actions"><button class="primary" type="submit">Add guide</button><button type="button" id="guide-cancel">Cancel</button></div>
                </form>
                <div class="card" id="matching" hidden></div>
                <div id="guides"></div>

                <section id="server">
                  <h2>Jellyfin or Emby</h2>
                  <form class="card" id="server-form" autocomplete="off" novalidate>
                    <h3>Send a server to the TV</h3>
                    <p class="meta">On the TV, open Settings › Providers &amp; guides › Add Jellyfin or Emby, then send the address here. Add your login to sign in as well; leave it out to approve the TV with Quick Connect.</p>
                    <label class="field"><span>Server address</span><input name="address" type="url" inputmode="url" placeholder="https://media.example.com" autocapitalize="none" spellcheck="false"></label>
                    <label class="field"><span>Username (optional)</span><input name="username" autocapitalize="none" spellcheck="false"></label>
                    <label class="field"><span>Password (optional)</span><input name="password" type="password" autocomplete="new-password"></label>
                    <p class="status" id="server-form-status" role="alert"></p>
                    <div class="actions"><button class="primary" type="submit" id="server-submit">Send to TV</button></div>
                  </form>
                </section>

                <section id="vpn" hidden>
                  <h2>Built-in VPN</h2>
                  <div class="card" id="vpn-state"></div>
                  <form class="card" id="vpn-form" autocomplete="off" novalidate>
                    <h3>Send your VPN key to the TV</h3>
                    <label class="field"><span>Your VPN</span><select name="provider" id="vpn-provider">
                      <option value="protonvpn">Proton VPN</option><option value="surfshark">Surfshark</option><option value="windscribe">Windscribe</option>
                      <option value="airvpn">AirVPN</option><option value="ivpn">IVPN</option><option value="mullvad">Mullvad</option>
                      <option value="nordvpn">NordVPN</option><option value="pia">PIA</option><option value="custom">Another WireGuard provider</option>
                    </select></label>
                    <ol class="steps" id="vpn-steps"></ol>
                    <label class="field" id="vpn-text-field"><span id="vpn-text-label">WireGuard configuration</span><textarea name="text" rows="8" spellcheck="false" autocapitalize="none"></textarea></label>
                    <label class="field" id="vpn-file-field"><span>Or choose the downloaded file</span><input type="file" id="vpn-file" accept=".conf,.txt,text/plain"></label>
                    <label class="field" id="vpn-user-field" hidden><span>Username</span><input name="username" autocapitalize="none" spellcheck="false"></label>
                    <label class="field" id="vpn-pass-field" hidden><span>Password</span><input name="password" type="password" autocomplete="new-password"></label>
                    <p class="status bad" id="vpn-form-status" role="alert"></p>
                    <div class="actions"><button class="primary" type="submit" id="vpn-submit">Send to TV</button></div>
                  </form>
                </section>
              </section>
              <small class="foot">This page talks only to your TV on your home network. Logins, VPN keys and guide addresses are stored on the TV, encrypted, and never sent to Verso.</small>
            </main>
            <script>
            (function () {
              "use strict";
              var st = { overview: null, editing: null, timer: null };
              var PROBLEMS = {
                MISSING_FIELDS: "Fill in the address, and the username and password for Xtream Codes.",
                LOGIN_REJECTED: "The provider turned down that username or password.",
                UNREACHABLE: "Couldn't reach that address. Check it and try again.",
                EMPTY_CATALOGUE: "The provider answered but sent no channels, movies or series.",
                INVALID_ADDRESS: "Enter a guide address starting with http:// or https://.",
                TOO_LARGE: "That address sent over 8 GB, far more than a guide. Check it points to an XMLTV file.",
                NO_SPACE: "The TV hasn't the free space for that guide. Free up some space on it and try again.",
                CONNECTION: "The connection failed. The TV will try again.",
                VPN_DOWN: "The VPN on the TV is down. The guide refreshes when it's back.",
                FAILED: "That didn't work. Try again."
              };
              var KINDS = { PROVIDER: "Provider guide", PLAYLIST: "Playlist guide", USER: "Added by you" };
              var $ = function (id) { return document.getElementById(id); };

              function el(tag, cls, text) { var e = document.createElement(tag); if (cls) e.className = cls; if (text != null) e.textContent = text; return e; }
              function button(text, cls, onClick) { var b = el("button", cls, text); b.type = "button"; b.addEventListener("click", onClick); return b; }
              function bytes(n) {
                if (n >= 1073741824) return (n / 1073741824).toFixed(1) + " GB";
                if (n >= 1048576) return Math.round(n / 1048576) + " MB";
                return Math.max(1, Math.round(n / 1024)) + " KB";
              }
              function num(n) { return (n || 0).toLocaleString(); }
              function plural(n, one, many) { return num(n) + " " + (n === 1 ? one : many); }
              function day(ms) { return new Date(ms).toLocaleDateString([], { day: "numeric", month: "short", year: "numeric" }); }
              function ago(ms) {
                if (!ms) return "Not yet";
                var m = Math.round((Date.now() - ms) / 60000);
                if (m < 1) return "Just now";
                if (m < 60) return m + " min ago";
                if (m < 48 * 60) return Math.round(m / 60) + " h ago";
                return day(ms);
              }
              function say(id, msg) { $(id).textContent = msg || ""; }

              function api(method, path, body) {
                var headers = {};
                if (body) headers["Content-Type"] = "application/json";
                return fetch(path, { method: method, headers: headers, body: body ? JSON.stringify(body) : undefined, cache: "no-store" }).then(function (r) {
                  return r.json().catch(function () { return {}; }).then(function (j) {
                    if (r.status === 429) throw new Error("slow");
                    j.status = r.status; return j;
                  });
                });
              }
              function post(path, body) {
                return api("POST", path, body).then(function (j) { if (j.status >= 400) say("app-status", PROBLEMS[j.error] || PROBLEMS.FAILED); return j; });
              }

              function poll() {
                if (document.hidden) return;
                api("GET", "/api/overview").then(function (j) {
                  if (j.status !== 200) return;
                  st.overview = j; say("app-status", "");
                  /* Rebuild the lists only when something changed (or the minute did, for "Updated … ago"): a rebuild under a finger loses the tap. */
                  var sig = JSON.stringify([j.providers, j.guides, j.matching, Math.floor(Date.now() / 60000)]);
                  if (sig !== st.sig) { st.sig = sig; renderProviders(j.providers || []); renderMatching(j.matching, j.guides || []); renderGuides(j.guides || []); }
                  var edit = j.tasks.editProvider.state !== "IDLE", tsig = JSON.stringify(j.tasks);
                  if (tsig === st.tsig) return;
                  st.tsig = tsig;
                  renderTask("provider-task", edit ? "editProvider" : "addProvider", edit ? j.tasks.editProvider : j.tasks.addProvider);
                  renderTask("guide-task", "addGuide", j.tasks.addGuide);
                }).catch(function () { say("app-status", "Can't reach your TV. Is Verso running, with Manage from your phone on?"); });
              }

              /* A details grid: [label, value, class?] rows. */
              function facts(rows) {
                var d = el("dl", "facts");
                rows.forEach(function (r) { d.appendChild(el("dt", "", r[0])); d.appendChild(el("dd", r[2] || "", r[1])); });
                return d;
              }
              function bar(percent) { var b = el("div", "bar"); var i = el("i"); i.style.width = Math.max(4, percent || 0) + "%"; b.appendChild(i); return b; }

              function renderProviders(list) {
                var box = $("providers"); box.textContent = "";
                if (!list.length) box.appendChild(el("p", "empty", "No providers yet. Add one to get channels, movies and series."));
                list.forEach(function (p) {
                  var c = el("div", "card");
                  c.appendChild(el("div", "title", p.name || p.host || "Provider"));
                  c.appendChild(el("div", "meta", (p.type === "M3U" ? "M3U playlist" : "Xtream Codes") + (p.host ? " · " + p.host : "")));
                  var f = [];
                  if (p.accountStatus) f.push(["Account", p.accountStatus + (p.trial ? " (trial)" : ""), /^active$/i.test(p.accountStatus) ? "good" : "bad"]);
                  else if (p.trial) f.push(["Account", "Trial"]);
                  if (p.expiresAtSec) {
                    var days = (p.expiresAtSec * 1000 - Date.now()) / 86400000;
                    f.push([days < 0 ? "Expired" : "Expires", day(p.expiresAtSec * 1000) + (days >= 0 && days < 60 ? " (" + plural(Math.ceil(days), "day", "days") + ")" : ""), days < 14 ? "bad" : ""]);
                  } else if (p.type === "XTREAM" && p.accountStatus) f.push(["Expires", "Never"]);
                  if (p.createdAtSec) f.push(["Member since", day(p.createdAtSec * 1000)]);
                  if (p.maxConnections) f.push(["Connections", (p.activeConnections != null ? p.activeConnections + " of " : "") + num(p.maxConnections) + (p.activeConnections != null ? " in use" : " allowed")]);
                  f.push(["Channels", num(p.channels)], ["Movies", num(p.movies)], ["Series", num(p.series)]);
                  f.push(p.refreshing ? ["Last refresh", "Refreshing now" + (p.percent != null ? ", " + p.percent + "%" : "")] : ["Last refresh", p.failed ? "The last refresh didn't work" : ago(p.lastRefreshMs), p.failed ? "bad" : ""]);
                  if (p.failingStreams) f.push(["Streams", plural(p.failingStreams, "failure", "failures") + " lately; other providers are tried first", "bad"]);
                  c.appendChild(facts(f));
                  if (p.refreshing) c.appendChild(bar(p.percent));
                  var a = el("div", "actions");
                  var refresh = button("Refresh", "", function () { refresh.disabled = true; post("/api/providers/refresh", { id: p.id }).then(poll); });
                  refresh.disabled = !!p.refreshing;
                  a.appendChild(refresh);
                  a.appendChild(button("Edit", "", function () { openEdit(p); }));
                  a.appendChild(button("Remove", "danger", function () {
                    if (confirm("Remove " + (p.name || "this provider") + "? Its channels, movies, series and own guide leave your TV.")) post("/api/providers/remove", { id: p.id }).then(poll);
                  }));
                  c.appendChild(a); box.appendChild(c);
                });
              }

              /* One way into matching, for every guide: how it stands, and the button. */
              function renderMatching(m, guides) {
                var box = $("matching"); box.textContent = "";
                box.hidden = !m || !guides.some(function (g) { return g.channels > 0; });
                if (box.hidden) return;
                box.appendChild(el("div", "title", "Match channels"));
                var need = m.needYou === 0 ? "none need you" : num(m.needYou) + " need you";
                box.appendChild(el("div", "meta", num(m.withGuide) + " of " + num(m.total) + " channels have a guide · " + need));
                box.appendChild(bar(m.total ? Math.round(m.withGuide * 100 / m.total) : 0));
                var a = el("div", "actions"), go = el("a", "", "Match channels"); go.href = "/match"; a.appendChild(go); box.appendChild(a);
                box.appendChild(el("div", "meta", "Checks all your guides at once. Each channel uses one guide channel, from its own provider's guide or a guide you added."));
              }

              function renderGuides(list) {
                var box = $("guides"); box.textContent = "";
                if (!list.length) box.appendChild(el("p", "empty", "No guides yet. Providers often include one; you can also add your own."));
                list.forEach(function (g) {
                  var c = el("div", "card");
                  c.appendChild(el("div", "title", g.name || g.host || "Guide"));
                  c.appendChild(el("div", "meta", (KINDS[g.kind] || "") + (g.host ? " · " + g.host : "")));
                  var f = g.usedBy != null ? [["Used by", g.usedBy === 1 ? "1 channel" : num(g.usedBy) + " channels"]] : [["Channels", num(g.channels)]];
                  f.push(["Programmes", num(g.programmes)]);
                  if (g.downloadBytes != null) {
                    var file = g.fileBytes || g.downloadBytes;
                    f.push(["Size", file > g.downloadBytes ? bytes(g.downloadBytes) + " download, " + bytes(file) + " unzipped" : bytes(file)]);
                  }
                  if (g.lastProgrammeMs) {
                    var left = (g.lastProgrammeMs - Date.now()) / 86400000;
                    f.push(["Listings until", day(g.lastProgrammeMs) + (left >= 0 ? " (" + plural(Math.floor(left), "day", "days") + " ahead)" : ""), left < 1 ? "bad" : ""]);
                  }
                  f.push(g.refreshing ? ["Last download", "Downloading now"] : ["Last download", g.failed ? (PROBLEMS[g.problem] || "The last download didn't work") : ago(g.updatedAtMs), g.failed ? "bad" : ""]);
                  c.appendChild(facts(f));
                  var a = el("div", "actions");
                  var refresh = button("Refresh", "", function () { refresh.disabled = true; post("/api/guides/refresh", { id: g.id }).then(poll); });
                  refresh.disabled = !!g.refreshing;
                  a.appendChild(refresh);
                  if (g.kind === "USER") a.appendChild(button("Remove", "danger", function () {
                    if (confirm("Remove " + (g.name || "this guide") + "? Channels matched to it lose their listings.")) post("/api/guides/remove", { id: g.id }).then(poll);
                  }));
                  c.appendChild(a); box.appendChild(c);
                });
              }

              function taskText(kind, t) {
                if (t.state === "FAILED") return ["bad", PROBLEMS[t.problem] || PROBLEMS.FAILED];
                if (kind === "addProvider") return t.state === "RUNNING" ? ["", "Adding your provider… This can take a minute for a big catalogue."] : ["good", "Provider added. Its channels, movies and series are on your TV."];
                if (kind === "editProvider") return t.state === "RUNNING" ? ["", "Saving, and checking the login…"] : ["good", "Saved."];
                return t.state === "RUNNING" ? ["", "Downloading the guide…"] : ["good", "Guide added. Use Match channels to check which channels use it."];
              }
              function renderTask(id, kind, t) {
                var box = $(id);
                if (t && (kind === "addProvider" || kind === "editProvider")) settleProvider(t.state);
                if (!t || t.state === "IDLE") { box.hidden = true; return; }
                box.hidden = false; box.textContent = "";
                var tt = taskText(kind, t);
                var row = el("div", "task"); row.appendChild(el("b", tt[0], tt[1]));
                if (t.state !== "RUNNING") row.appendChild(button("OK", "", function () { box.hidden = true; post("/api/dismiss", { task: kind }).then(poll); }));
                box.appendChild(row);
                if (t.state === "RUNNING") box.appendChild(bar(t.percent));
              }

              // Provider form: adds, or edits st.editing (blank address or password keeps the current one).
              var form = $("provider-form");
              function field(name) { return form.elements[name]; }
              /* An address typed without its scheme ("panel.example.com:8080") gets http://; a blank one stays blank (edit: keep). */
              function address(v) { v = v.trim(); return v && !/^[a-z][a-z0-9+.-]*:\\/\\//i.test(v) ? "http://" + v : v; }
              function setType(m3u) { form.classList.toggle("m3u", m3u); $("t-m3u").checked = m3u; $("t-xtream").checked = !m3u; }
              function openAdd() {
                st.editing = null; form.reset(); setType(false); $("provider-type").hidden = false;
                $("provider-form-title").textContent = "Add a provider"; $("provider-submit").textContent = "Add provider";
                field("server").placeholder = ""; field("password").placeholder = ""; say("provider-form-status", "");
                form.hidden = false; field("name").focus();
              }
              function openEdit(p) {
                api("GET", "/api/provider?id=" + encodeURIComponent(p.id)).then(function (f) {
                  if (f.status !== 200) return say("app-status", PROBLEMS.FAILED);
                  st.editing = p.id; form.reset(); setType(f.type === "M3U"); $("provider-type").hidden = true;
                  $("provider-form-title").textContent = "Edit " + (f.name || "provider"); $("provider-submit").textContent = "Save";
                  field("name").value = f.name || ""; field("username").value = f.username || "";
                  field("server").placeholder = "Keep current" + (f.host ? " (" + f.host + ")" : ""); field("password").placeholder = "Keep current";
                  say("provider-form-status", ""); form.hidden = false; form.scrollIntoView({ behavior: "smooth", block: "start" });
                }).catch(function () {});
              }
              form.addEventListener("change", function (e) { if (e.target.name === "type") setType(e.target.value === "m3u"); });
              form.addEventListener("submit", function (e) {
                e.preventDefault();
                var body = { name: field("name").value, server: address(field("server").value), username: field("username").value, password: field("password").value };
                if (st.editing) body.id = st.editing; else body.type = $("t-m3u").checked ? "m3u" : "xtream";
                api("POST", st.editing ? "/api/providers/edit" : "/api/providers/add", body).then(function (j) {
                  if (j.status >= 400) return say("provider-form-status", PROBLEMS[j.error] || PROBLEMS.FAILED);
                  form.hidden = true; st.sent = true; poll();
                }).catch(function () {});
              });
              /* What was typed stays in the hidden form until the TV answers: shown again to correct when it failed, else cleared (done, or dismissed on the TV). */
              function settleProvider(state) {
                if (!st.sent || state === "RUNNING") return;
                st.sent = false;
                if (state === "FAILED") { form.hidden = false; return; }
                form.reset(); st.editing = null;
              }
              $("add-provider-open").addEventListener("click", openAdd);
              $("provider-cancel").addEventListener("click", function () { form.reset(); form.hidden = true; st.editing = null; });

              var gform = $("guide-form");
              $("add-guide-open").addEventListener("click", function () { gform.reset(); say("guide-form-status", ""); gform.hidden = false; gform.elements["url"].focus(); });
              $("guide-cancel").addEventListener("click", function () { gform.reset(); gform.hidden = true; });
              gform.addEventListener("submit", function (e) {
                e.preventDefault();
                api("POST", "/api/guides/add", { url: address(gform.elements["url"].value), name: gform.elements["name"].value }).then(function (j) {
                  if (j.status >= 400) return say("guide-form-status", PROBLEMS[j.error] || PROBLEMS.FAILED);
                  gform.reset(); gform.hidden = true; poll();
                }).catch(function () {});
              });

              /* Jellyfin or Emby: the address (and maybe a login) goes to the TV's open add screen, which carries on from there. */
              var sform = $("server-form");
              sform.addEventListener("submit", function (e) {
                e.preventDefault();
                var body = { address: sform.elements["address"].value.trim(), username: sform.elements["username"].value.trim(), password: sform.elements["password"].value };
                if (!body.address && !body.username) return say("server-form-status", "Enter the server's address, as you'd type it in a browser.");
                $("server-submit").disabled = true; say("server-form-status", "");
                api("POST", "/api/mediaservers/send", body).then(function (j) {
                  $("server-submit").disabled = false;
                  if (j.status === 409) return say("server-form-status", "Open Add Jellyfin or Emby on the TV first, then send it again.");
                  if (j.status >= 400) return say("server-form-status", PROBLEMS.FAILED);
                  sform.reset(); say("server-form-status", "Sent. Carry on on the TV.");
                }).catch(function () { $("server-submit").disabled = false; say("server-form-status", PROBLEMS.FAILED); });
              });
              /* The TV's add screen links here as #server. */
              if (location.hash === "#server") setTimeout(function () { $("server").scrollIntoView({ block: "start" }); }, 300);

              /* Built-in VPN (M15): shown only when the TV has it. A pasted key or file, or a sign-in, goes to the TV only. */
              var VPN_STEPS = {
                protonvpn: ["Sign in at account.proton.me › VPN › WireGuard configuration.", "Create one named \\"Verso TV\\". Any server and platform will do.", "Paste it below, or choose the downloaded file."],
                surfshark: ["Sign in at my.surfshark.com › VPN › Manual setup › WireGuard.", "Generate a key pair named \\"Verso TV\\", then download a configuration.", "Paste it below, or choose the file."],
                windscribe: ["Sign in at windscribe.com › Config generators › WireGuard.", "Generate a configuration for any location.", "Paste it below, or choose the file."],
                airvpn: ["Sign in at airvpn.org › Client Area › Config Generator, and choose WireGuard.", "Generate a configuration for any server.", "Paste it below, or choose the file."],
                ivpn: ["Sign in at ivpn.net › Account › WireGuard, and add a key named \\"Verso TV\\".", "Download a configuration for any server.", "Paste it below, or choose the file."],
                mullvad: ["Find your 16-digit account number at mullvad.net › Account."],
                nordvpn: ["Sign in at my.nordaccount.com › NordVPN › Manual setup.", "Create an access token and paste it below."],
                pia: ["Enter the username and password of your PIA account."],
                custom: ["Download a WireGuard configuration from your VPN provider.", "Paste it below, or choose the file."]
              };
              var VPN_LABELS = { mullvad: "Account number", nordvpn: "Access token" };
              var VPN_OUTCOMES = {
                INVALID: "That isn't a usable WireGuard configuration.", REFUSED: "Your VPN provider didn't accept that.",
                OFFLINE: "The TV couldn't reach your VPN provider.", DEVICE_LIMIT: "Your VPN account already has as many devices as it allows.",
                NOT_PREMIUM: "The built-in VPN is part of Premium.", UNAVAILABLE: "The TV can't set up that VPN."
              };
              var VPN_STATES = { NOT_SET_UP: "Not set up", OFF: "Off", ON: "On", CONNECTED: "Connected", DOWN: "Not connected" };
              var vform = $("vpn-form");
              function vpnProvider() { return $("vpn-provider").value; }
              function vpnShowProvider() {
                var p = vpnProvider(), pia = p === "pia", key = VPN_LABELS[p];
                var steps = $("vpn-steps"); steps.textContent = "";
                (VPN_STEPS[p] || []).forEach(function (t) { steps.appendChild(el("li", "", t)); });
                $("vpn-text-field").hidden = pia; $("vpn-file-field").hidden = pia || !!key;
                $("vpn-user-field").hidden = !pia; $("vpn-pass-field").hidden = !pia;
                $("vpn-text-label").textContent = key || "WireGuard configuration";
                vform.elements["text"].rows = key ? 1 : 8; say("vpn-form-status", "");
              }
              function vpnPoll() {
                api("GET", "/api/vpn").then(function (j) {
                  if (j.status !== 200) { $("vpn").hidden = true; return; }
                  $("vpn").hidden = false; vform.hidden = !j.premium;
                  var box = $("vpn-state"); box.textContent = "";
                  box.appendChild(el("div", "title", VPN_STATES[j.state] || ""));
                  if (!j.premium) box.appendChild(el("div", "meta", "The built-in VPN is part of Premium."));
                  else if (j.provider) box.appendChild(el("div", "meta", ($("vpn-provider").querySelector("option[value=\\"" + j.provider + "\\"]") || {}).textContent || ""));
                }).catch(function () {});
              }
              $("vpn-provider").addEventListener("change", vpnShowProvider);
              $("vpn-file").addEventListener("change", function () {
                var f = this.files && this.files[0]; if (!f) return;
                if (f.size > 8000) return say("vpn-form-status", "That file is too big to be a WireGuard configuration.");
                var r = new FileReader(); r.onload = function () { vform.elements["text"].value = String(r.result || ""); }; r.readAsText(f);
              });
              vform.addEventListener("submit", function (e) {
                e.preventDefault();
                var body = { provider: vpnProvider(), text: vform.elements["text"].value, username: vform.elements["username"].value, password: vform.elements["password"].value };
                $("vpn-submit").disabled = true; say("vpn-form-status", "");
                api("POST", "/api/vpn/setup", body).then(function (j) {
                  $("vpn-submit").disabled = false;
                  if (j.outcome !== "DONE") return say("vpn-form-status", VPN_OUTCOMES[j.outcome] || PROBLEMS.FAILED);
                  vform.reset(); vpnShowProvider(); say("vpn-form-status", ""); vpnPoll();
                }).catch(function () { $("vpn-submit").disabled = false; say("vpn-form-status", PROBLEMS.FAILED); });
              });
              /* The TV's QR code links here as #vpn-<provider>. */
              var hash = (location.hash || "").match(/^#vpn-([a-z]+)$/);
              if (hash && VPN_STEPS[hash[1]]) { $("vpn-provider").value = hash[1]; setTimeout(function () { $("vpn").scrollIntoView({ block: "start" }); }, 300); }
              vpnShowProvider(); vpnPoll(); setInterval(vpnPoll, 5000);

              document.addEventListener("visibilitychange", poll);
              poll(); st.timer = setInterval(poll, 3000);
            })();
            </script>
            </body>
            </html>
            """;

    /**
     * The channel-matching page. Under /match it is part of the manager and links back to it; it polls the TV's
     * workspace without caching and shows everything from the network through textContent.
     */
    public static final String matchPage = """
            <!doctype html>
            <html lang="en">
            <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1, viewport-fit=cover">
            <meta name="color-scheme" content="dark light">
            <meta name="referrer" content="same-origin">
            <title>Match channels · Verso</title>
            <style>
              :root { --bg:#000; --card:#141416; --line:#2c2c2e; --text:#f5f5f7; --dim:#98989d; --accent:#fff; --onaccent:#000; --bad:#ff453a; --good:#30d158; }
              @media (prefers-color-scheme: light) { :root { --bg:#f2f2f7; --card:#fff; --line:#d1d1d6; --text:#1c1c1e; --dim:#6c6c70; --accent:#000; --onaccent:#fff; --good:#248a3d; } }
              * { box-sizing: border-box; }
              body { margin:0; background:var(--bg); color:var(--text); font: 17px/1.4 -apple-system, BlinkMacSystemFont, "Inter", "Segoe UI", Roboto, sans-serif; }
              main { max-width: 560px; margin: 0 auto; padding: 24px 16px 64px; }
              .brand { display:flex; align-items:center; gap:10px; font-weight:600; font-size:20px; margin-bottom: 20px; }
              .mark { width:22px; height:22px; border-radius:6px; background:var(--accent); }
              h1 { font-size: 26px; line-height:1.15; letter-spacing:-0.02em; margin: 0 0 6px; }
              p.lead, .dim { color: var(--dim); }
              p.lead { margin: 0 0 20px; }
              .status { border-radius: 12px; padding: 12px 14px; margin: 0 0 16px; background: var(--card); border:1px solid var(--line); }
              .status.bad { border-color: var(--bad); color: var(--bad); }
              .status:empty { display:none; }
              .field { display:block; margin-bottom: 14px; }
              .field span { display:block; font-size: 13px; color: var(--dim); margin-bottom: 6px; }
              input { width:100%; font: inherit; color: var(--text); background: var(--card); border:1px solid var(--line); border-radius: 12px; padding: 12px 14px; }
              input:focus { outline: none; border-color: var(--accent); }
              button { font: inherit; color: var(--text); background: transparent; border:1px solid var(--line); border-radius: 999px; padding: 8px 14px; cursor: pointer; }
              button:focus-visible { outline: 2px solid var(--accent); outline-offset: 2px; }
              button.primary { width:100%; font-weight:600; padding: 14px; border:0; background: var(--accent); color: var(--onaccent); }
              button[disabled] { opacity: .5; }
              .tabs { display:flex; gap:8px; overflow-x:auto; padding-bottom: 4px; margin: 0 -16px 12px; padding-left:16px; padding-right:16px; scrollbar-width:none; }
              .tabs button { white-space:nowrap; color: var(--dim); }
              .tabs button[aria-selected="true"] { background: var(--accent); color: var(--onaccent); border-color: var(--accent); }
              details.cats { background: var(--card); border:1px solid var(--line); border-radius: 12px; margin-bottom: 14px; }
              details.cats summary { padding: 12px 14px; font-weight: 600; cursor: pointer; }
              .cat { display:flex; align-items:center; gap:10px; padding: 10px 14px; border-top:1px solid var(--line); }
              .cat .grow { flex:1; min-width:0; }
              .cat .name { display:block; width:100%; text-align:left; border:0; padding:0; font-weight:500; border-radius: 6px; }
              .cat .meta { font-size: 13px; color: var(--dim); }
              .likely { display:flex; align-items:center; gap:10px; flex-wrap:wrap; margin: 0 0 14px; }
              .likely .grow { flex:1; min-width: 12em; color: var(--dim); font-size: 15px; }
              .chip-row { display:flex; flex-wrap:wrap; gap:8px; margin-top: 10px; }
              .chip { font-size: 15px; }
              .row { background: var(--card); border:1px solid var(--line); border-radius: 16px; padding: 14px; margin-bottom: 12px; }
              .row.done { opacity: .75; }
              .head { display:flex; gap:12px; align-items:center; }
              .logo { width:44px; height:44px; flex:none; border-radius:10px; display:flex; align-items:center; justify-content:center; font-weight:700; font-size:15px; color:#fff; }
              .head .grow { min-width:0; flex:1; }
              .head .title { font-weight:600; overflow:hidden; text-overflow:ellipsis; white-space:nowrap; }
              .head .meta { font-size: 13px; color: var(--dim); }
              .suggest { width:100%; text-align:left; margin-top: 12px; padding: 12px 14px; border-radius: 14px; background: var(--accent); color: var(--onaccent); border:0; font-weight:600; }
              .suggest small { display:block; font-weight:400; opacity:.75; font-size: 13px; }
              .actions { display:flex; gap:8px; margin-top: 10px; }
              .actions input { flex:1; padding: 8px 14px; border-radius:999px; }
              .notice { margin-top: 10px; font-size: 15px; display:flex; gap:8px; align-items:center; flex-wrap:wrap; }
              .notice b { color: var(--good); }
              .notice button { padding: 4px 12px; }
              .more { width:100%; margin-top: 4px; }
              .feed { margin: 0 0 16px; }
              .feed p { margin: 8px 2px 0; font-size: 15px; }
              .feed p:empty { display:none; }
              .empty { text-align:center; color: var(--dim); padding: 32px 0; }
              small.foot { display:block; color: var(--dim); margin-top: 18px; font-size: 13px; }
              [hidden] { display:none !important; }
              #back a { color: var(--dim); text-decoration: none; }
            </style>
            </head>
            <body>
            <main>
              <div class="brand"><div class="mark"></div>Verso</div>
              <p id="back" hidden><a>‹ Providers and guides</a></p>
              <section id="work">
                <h1 id="guide-name">Match your channels</h1>
                <p class="lead" id="lead"></p>
                <div class="feed" id="feed">
                  <button class="primary" id="feed-use" type="button">Use matches from people with your provider and guide</button>
                  <p class="dim" id="feed-status" role="status"></p>
                </div>
                <div class="tabs" role="tablist" aria-label="Sections" id="tabs"></div>
                <details class="cats" id="cats"><summary id="cats-summary">All categories</summary><div id="cat-list"></div></details>
                <p class="status bad" id="work-status" role="alert"></p>
                <div class="likely" id="likely" hidden></div>
                <div id="rows" aria-live="polite"></div>
                <button class="more" id="more" hidden>Show more channels</button>
              </section>
              <small class="foot">This page talks only to your TV on your home network. It shows channel and guide names, nothing else.</small>
            </main>
            <script>
            (function () {
              "use strict";
              var SECTIONS = [["NEEDS_YOU", "Needs you"], ["MATCHED", "Matched"], ["NO_GUIDE", "No guide"], ["SKIPPED", "Skipped"], ["EVENTS", "Events"]];
              /* Under /match this page is part of the always-on manager (an older /match/<guide> link lands here too). */
              var BASE = /^\\/match(\\/|$)/.test(location.pathname) ? "/match" : "";
              var st = { section: "NEEDS_YOU", category: null, version: null, overview: null, rows: [], next: null, notices: {}, timer: null };
              var $ = function (id) { return document.getElementById(id); };

              function el(tag, cls, text) { var e = document.createElement(tag); if (cls) e.className = cls; if (text != null) e.textContent = text; return e; }
              function button(text, cls, onClick, label) { var b = el("button", cls, text); b.type = "button"; b.addEventListener("click", onClick); if (label) b.setAttribute("aria-label", label); return b; }
              function time(ms) { return new Date(ms).toLocaleTimeString([], { hour: "2-digit", minute: "2-digit" }); }

              function api(method, path, body) {
                var headers = {};
                if (body) headers["Content-Type"] = "application/json";
                return fetch(BASE + path, { method: method, headers: headers, body: body ? JSON.stringify(body) : undefined, cache: "no-store" }).then(function (r) {
                  return r.json().catch(function () { return {}; }).then(function (j) {
                    if (r.status === 429) { throw new Error("slow"); }
                    j.status = r.status; return j;
                  });
                });
              }

              function badge(o) {
                if (!o) return "";
                switch (o.kind) {
                  case "YOURS": return "Yours";
                  case "OTHERS":
                    if (o.feedPeople > 0) return people(o.feedPeople) + " with your provider and guide";
                    return o.people > 0 ? people(o.people) : "Others";
                  case "AI": return o.models > 1 ? "AI · " + o.models + " models" : "AI";
                  case "NAME_MATCH": return "Name match";
                  case "GUIDE_ID": return "Guide id";
                }
                return "";
              }
              function people(n) { return n + (n === 1 ? " person" : " people"); }
              function optionBadge(o) { var b = badge(o.origin); return o.onYourProvider && b.indexOf("provider") < 0 ? (b ? b + " · " : "") + "with your provider and guide" : b; }
              function feedText(f) {
                switch (f.state) {
                  case "RUNNING": return (f.total ? "Checking your provider: " + f.done + " of " + f.total : "Checking your provider…") + (f.links ? " · " + f.links + " found" : "");
                  case "DONE": return f.applied || f.toReview ? "Applied " + f.applied + " · " + f.toReview + " to review · from " + people(f.feedPeople) + " with your provider and guide" : "No matches from people with your provider and guide yet.";
                  case "NOT_PREMIUM": return "Matches from people with your provider and guide need Premium.";
                  case "FAILED": return f.problem === "QUOTA" ? "Today's limit is reached. Try again tomorrow." : f.problem === "OFFLINE" ? "Your TV is offline. Try again later." : "That didn't work. Try again.";
                }
                return "";
              }
              function renderFeed(f) {
                f = f || { state: "IDLE" };
                var b = $("feed-use");
                b.disabled = f.state === "RUNNING" || f.state === "NOT_PREMIUM";
                b.textContent = f.state === "DONE" ? "Check again for their matches" : f.state === "FAILED" ? "Try again: matches from your provider" : "Use matches from people with your provider and guide";
                $("feed-status").textContent = feedText(f);
              }
              function optionLabel(o) {
                var shift = o.offsetHours ? " (" + (o.offsetHours > 0 ? "+" : "") + o.offsetHours + "h)" : "";
                return (o.name || "Guide channel") + shift;
              }
              function aiText(a) {
                switch (a.state) {
                  case "RUNNING": return a.total ? "AI matching " + a.done + " of " + a.total : "AI matching…";
                  case "DONE": return a.suggested ? "AI suggested " + a.suggested : "AI finished";
                  case "NOT_PREMIUM": return "AI matching needs Premium";
                  case "FAILED": return a.problem === "QUOTA" ? "AI limit reached for today" : a.problem === "OFFLINE" ? "AI unavailable: offline" : "AI couldn't finish";
                }
                return "";
              }

              /* " · <guide>" when options come from more than one guide. */
              function guideOf(o) { return o && o.guide && st.overview && (st.overview.guides || []).length > 1 ? " · " + o.guide : ""; }

              function renderOverview(o) {
                st.overview = o;
                var guides = o.guides || [];
                $("guide-name").textContent = guides.length === 1 ? "Match channels to " + guides[0] : "Match your channels";
                $("lead").textContent = o.loading ? "Loading your channels…" : (o.counts.NEEDS_YOU || 0) + " channels need you. Tap the suggestion to accept it." +
                  (guides.length > 1 ? " Options come from " + guides.slice(0, -1).join(", ") + " and " + guides[guides.length - 1] + "." : "");
                renderFeed(o.feed);
                var tabs = $("tabs"); tabs.textContent = "";
                SECTIONS.forEach(function (s) {
                  var b = button(s[1] + " " + (o.counts[s[0]] || 0), "", function () { st.section = s[0]; loadRows(true); renderOverview(st.overview); });
                  b.setAttribute("role", "tab"); b.setAttribute("aria-selected", String(st.section === s[0]));
                  tabs.appendChild(b);
                });
                var cat = o.categories.filter(function (c) { return c.id === st.category; })[0];
                $("cats-summary").textContent = cat ? "Category: " + (cat.name || "Other") : "All categories (" + o.categories.length + ")";
                var list = $("cat-list"); list.textContent = "";
                if (st.category) list.appendChild(categoryRow({ id: null, name: "All categories", needsYou: o.counts.NEEDS_YOU || 0, ai: {} }));
                o.categories.forEach(function (c) { list.appendChild(categoryRow(c)); });
                renderLikely(cat);
              }

              /* The open category's likely matches (backed by more than a name): accept them all, then one Undo for the batch. */
              function renderLikely(cat) {
                var box = $("likely"), done = st.batch && cat && st.batch.id === cat.id ? st.batch : null;
                box.textContent = "";
                box.hidden = !cat || cat.skipped || (!done && !cat.likely);
                if (box.hidden) return;
                if (done) {
                  box.appendChild(el("div", "grow", "Accepted " + done.n + " likely " + (done.n === 1 ? "match" : "matches") + "."));
                  box.appendChild(button("Undo", "", function () {
                    post("/api/category", { category: cat.id, action: "undoLikely" }).then(function () { st.batch = null; loadRows(true); poll(); });
                  }, "Undo accepting " + done.n + " likely matches"));
                  return;
                }
                box.appendChild(el("div", "grow", cat.likely + " likely " + (cat.likely === 1 ? "match" : "matches") + " here, backed by other people, AI or the guide id."));
                box.appendChild(button("Accept all likely", "primary", function () {
                  var n = cat.likely;
                  post("/api/category", { category: cat.id, action: "acceptLikely" }).then(function (j) {
                    if (j.status === 200) st.batch = { id: cat.id, n: n };
                    loadRows(true); poll();
                  });
                }, "Accept all " + cat.likely + " likely matches in " + (cat.name || "this category")));
              }

              function categoryRow(c) {
                var row = el("div", "cat"), grow = el("div", "grow");
                var name = button(c.name || "Other", "name", function () { openCategory(c.id); });
                name.setAttribute("aria-current", String(st.category === c.id));
                grow.appendChild(name);
                var meta = c.id ? (c.skipped ? "Skipped" : c.needsYou + " need you") : c.needsYou + " need you";
                var ai = c.ai && c.ai.state ? aiText(c.ai) : "";
                grow.appendChild(el("div", "meta", ai ? meta + " · " + ai : meta));
                row.appendChild(grow);
                if (c.id) row.appendChild(button(c.skipped ? "Unskip" : "Skip", "", function () { post("/api/category", { category: c.id, action: c.skipped ? "unskip" : "skip" }).then(poll); }, (c.skipped ? "Unskip " : "Skip ") + (c.name || "")));
                return row;
              }

              function openCategory(id) {
                st.category = id; st.batch = null; $("cats").open = false;
                if (id) post("/api/category", { category: id, action: "open" }).then(poll);
                loadRows(true); if (st.overview) renderOverview(st.overview);
              }

              function renderRows() {
                var box = $("rows"); box.textContent = "";
                if (!st.rows.length) box.appendChild(el("p", "empty", st.section === "NEEDS_YOU" ? "Nothing needs you here." : "No channels here."));
                st.rows.forEach(function (r) { box.appendChild(rowCard(r)); });
                $("more").hidden = st.next == null;
              }

              function rowCard(r) {
                var card = el("article", "row"); card.dataset.id = r.id;
                var notice = st.notices[r.id];
                if (notice || r.section !== st.section) card.classList.add("done");
                var head = el("div", "head"), logo = el("div", "logo", r.logoText || "");
                logo.style.background = r.brandColor || "#444"; logo.setAttribute("aria-hidden", "true");
                var grow = el("div", "grow");
                grow.appendChild(el("div", "title", (r.number != null ? r.number + "  " : "") + (r.name || "Channel")));
                var cur = r.current, now = cur.name ? "Now: " + cur.name + guideOf(cur) + (cur.origin ? " · " + badge(cur.origin) : "") : cur.status === "REJECTED" ? "No guide" : "No guide yet";
                grow.appendChild(el("div", "meta", (r.category ? r.category + " · " : "") + now));
                head.appendChild(logo); head.appendChild(grow); card.appendChild(head);

                if (notice) {
                  var n = el("div", "notice"); n.setAttribute("role", "status");
                  n.appendChild(el("b", "", notice.undone ? "Undone" : "Saved"));
                  if (!notice.undone && notice.also) n.appendChild(el("span", "dim", "· also updated " + notice.also));
                  if (!notice.undone) n.appendChild(button("Undo", "", function () { decide(r, "undo"); }, "Undo for " + (r.name || "")));
                  card.appendChild(n);
                  if (!notice.undone) return card;
                }
                var s = r.suggestion;
                if (s && s.id && !(cur.status === "CONFIRMED" && cur.name === s.name)) {
                  var b = button("", "suggest", function () { decide(r, "accept"); });
                  b.appendChild(document.createTextNode("✓ " + optionLabel(s) + (optionBadge(s) ? " · " + optionBadge(s) : "") + guideOf(s)));
                  if (s.now) b.appendChild(el("small", "", time(s.now.start) + " " + (s.now.title || "") + (s.next ? "  ·  then " + (s.next.title || "") : "")));
                  b.setAttribute("aria-label", "Accept " + optionLabel(s) + " for " + (r.name || ""));
                  card.appendChild(b);
                }
                var chips = el("div", "chip-row");
                r.alternatives.forEach(function (o) {
                  if (!o.id || (s && o.id === s.id)) return;
                  chips.appendChild(button(optionLabel(o) + (optionBadge(o) ? " · " + optionBadge(o) : "") + guideOf(o), "chip", function () { decide(r, "choose", o.id); }, "Choose " + optionLabel(o) + guideOf(o)));
                });
                if (chips.childNodes.length) card.appendChild(chips);
                var actions = el("div", "actions"), input = el("input");
                var several = st.overview && (st.overview.guides || []).length > 1;
                input.type = "search"; input.placeholder = several ? "Search all guides" : "Search the guide"; input.setAttribute("aria-label", (several ? "Search all guides for " : "Search the guide for ") + (r.name || ""));
                input.autocapitalize = "none"; input.spellcheck = false;
                var results = el("div", "chip-row"), debounce = null, seq = 0;
                input.addEventListener("input", function () {
                  clearTimeout(debounce);
                  debounce = setTimeout(function () {
                    var q = input.value.trim(), mine = ++seq; results.textContent = "";
                    if (!q) return;
                    api("GET", "/api/search?row=" + encodeURIComponent(r.id) + "&q=" + encodeURIComponent(q)).then(function (j) {
                      if (mine !== seq) return;
                      results.textContent = "";
                      (j.options || []).forEach(function (o) { results.appendChild(button(optionLabel(o) + guideOf(o) + (o.now && o.now.title ? " · " + o.now.title : ""), "chip", function () { decide(r, "choose", o.id); })); });
                      if (!(j.options || []).length) results.appendChild(el("span", "dim", "No guide channels match."));
                    }).catch(function () {});
                  }, 250);
                });
                actions.appendChild(input);
                if (cur.status !== "REJECTED") actions.appendChild(button("No guide", "", function () { decide(r, "noGuide"); }, "No guide for " + (r.name || "")));
                card.appendChild(actions); card.appendChild(results);
                return card;
              }

              function post(path, body) { return api("POST", path, body).then(function (j) { if (j.status >= 400 && j.status !== 409) say("That didn't work. Try again."); return j; }); }
              function say(msg) { $("work-status").textContent = msg || ""; }

              function decide(r, action, option) {
                post("/api/decide", { row: r.id, action: action, option: option || null }).then(function (j) {
                  if (j.outcome === "SAVED") st.notices[r.id] = { also: j.alsoUpdated };
                  else if (j.outcome === "UNDONE") st.notices[r.id] = { undone: true };
                  else if (j.outcome === "NOTHING_TO_UNDO") delete st.notices[r.id];
                  if (j.row) replaceRow(j.row);
                  renderRows(); poll();
                }).catch(function () {});
              }

              function replaceRow(row) { st.rows = st.rows.map(function (x) { return x.id === row.id ? row : x; }); }

              function loadRows(reset) {
                if (reset) { st.rows = []; st.next = null; st.notices = {}; st.rowsSeq = (st.rowsSeq || 0) + 1; window.scrollTo(0, 0); }
                var mine = st.rowsSeq;
                var q = "/api/rows?section=" + st.section + "&category=" + encodeURIComponent(st.category || "") + "&cursor=" + (reset ? "" : (st.next || ""));
                return api("GET", q).then(function (j) {
                  if (j.status !== 200 || mine !== st.rowsSeq) return;
                  st.rows = reset ? j.rows : st.rows.concat(j.rows); st.next = j.next; renderRows();
                }).catch(function () {});
              }

              function visibleIds() {
                var h = window.innerHeight, ids = [];
                document.querySelectorAll("article.row").forEach(function (c) {
                  var b = c.getBoundingClientRect();
                  if (b.bottom > -h && b.top < 2 * h && ids.length < 50) ids.push(c.dataset.id);
                });
                return ids;
              }

              function poll() {
                if (document.hidden) return;
                api("GET", "/api/workspace" + (st.version != null ? "?since=" + st.version : "")).then(function (j) {
                  if (j.status !== 200 || j.unchanged) return;
                  var first = st.version == null || st.loading; st.loading = j.loading; st.version = j.version; renderOverview(j); say(""); /* rows read while loading are empty */
                  if (first) return loadRows(true);
                  var ids = visibleIds();
                  if (ids.length) return api("GET", "/api/rows?ids=" + ids.join(",")).then(function (k) { (k.rows || []).forEach(replaceRow); renderRows(); });
                }).catch(function () { say(BASE ? "Can't reach your TV. Is Verso running, with Manage from your phone on?" : "Can't reach your TV. Is the matching screen still open?"); });
              }

              $("more").addEventListener("click", function () { loadRows(false); });
              $("feed-use").addEventListener("click", function () {
                $("feed-use").disabled = true;
                post("/api/feed", { action: "use" }).then(function (j) { if (j.feed) renderFeed(j.feed); else if (j.status >= 400) $("feed-use").disabled = false; poll(); }).catch(function () { $("feed-use").disabled = false; });
              });
              document.addEventListener("visibilitychange", poll);
              if (BASE) { $("back").hidden = false; $("back").firstChild.href = "/"; }
              poll(); st.timer = setInterval(poll, 2000);
            })();
            </script>
            </body>
            </html>
            """;
}
